/*
 * Copies one file to another while inverting every bit of each byte, so a file run through it
 * twice comes out as the original. The main method needs exactly two arguments, an input and an
 * output path; with any other count it prints the help text and writes nothing.
 */
package hsr.pma.app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Crypter{

  static final String APPNAME     = "Crypter";
  static final String VERSION     = "1.0";
  static final String DESCRIPTION = "Verschl\u00fcsselt und entschl\u00fcsselt eine Konfigurationsdatei.\n" +
        "Die Konfigurationsdatei ist im jar bei der Standalone-Versionen\n" +
        "einer Testapplikation gepackt und darf nicht einsehbar sein.\n" +
        "Eine zweimal mit Crypter bearbeitete Datei ist wieder im Original vorhanden.";
  static final String USAGE       = "java hsr.pma.app.io.Crypter <inputFilename> <outputFilename>";

  public Crypter() {
  }

  public void crypt(File input, File output) throws Exception {
    if(!input.exists()){
      throw new Exception("Datei "+input+" nicht vorhanden");
    }
    FileInputStream fin = new FileInputStream(input);
    byte[] bin = new byte[1024];
    FileOutputStream fout = new FileOutputStream(output);
    byte[] bout = new byte[1024];
    
    // Jedes Byte wird bitweise invertiert
    int read = 0;
    // The loop ends when read returns 0 or -1 at end of file. Example: byte 0x41 becomes 0xBE, and
    // a second pass turns it back into 0x41.
    while((read=fin.read(bin))>0){
      for(int i=0;i<read;i++){
        byte orig  = bin[i];
        bout[i] = (byte)~orig;
      }
      // Only the count just read is written, because the rest of bout may still hold bytes from an
      // earlier, longer chunk.
      fout.write(bout, 0,read);
    }
    fin.close();
    fout.flush();
    fout.close();
  }

  public static void main(String[] args) throws Exception{
    if(args.length != 2){
      showHelp();
      return;
    }
    Crypter crypter = new Crypter();
    crypter.crypt(new File(args[0]),new File(args[1]));
    System.out.println("Datei geschrieben: "+args[1]);
  }

  private static void showHelp() {
    System.out.println("Projekt PMA "+APPNAME+" Version "+VERSION);
    System.out.println(DESCRIPTION);
    System.out.println("\nUsage:\n"+USAGE);
  }

}
