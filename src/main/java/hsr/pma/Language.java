/*
 * Maps four languages to a short code and a German display name, and looks a language up by either
 * value, throwing IllegalArgumentException on no match.
 */
package hsr.pma;

/**
 * Enum fuer Sprachangaben.
 * 
 */
public enum Language {
	GERMAN("de", "Deutsch"), ITALIAN("it", "Italienisch"), FRENCH("fr", "Französisch"), ENGLISH(
			"en", "Englisch");

	public final String abbreviation;
	public final String name;

	private Language(final String ab, final String name) {
		abbreviation = ab;
		this.name = name;
	}

	/**
	 * gibt passende Sprache des Enum's zu der Abkuerzung zurueck
	 */
	public static Language valueOfAbbreviation(final String abs) {
		// The match is exact and case-sensitive: "de" gives GERMAN, while "DE" throws. A null
		// argument throws NullPointerException.
		if (abs.equals(GERMAN.abbreviation)) {
			return GERMAN;
		} else if (abs.equals(FRENCH.abbreviation)) {
			return FRENCH;
		} else if (abs.equals(ITALIAN.abbreviation)) {
			return ITALIAN;
		} else if (abs.equals(ENGLISH.abbreviation)) {
			return ENGLISH;
		} else {
			throw new IllegalArgumentException("Unknown Language: " + abs);
		}
	}

	/**
	 * gibt passende Sprache des Enum's zu dem Namen zurueck
	 */
	public static Language valueOfName(final String linename) {
		// Matches the German display name: "Englisch" gives ENGLISH, while "English" throws.
		if (linename.equals(GERMAN.name)) {
			return GERMAN;
		} else if (linename.equals(FRENCH.name)) {
			return FRENCH;
		} else if (linename.equals(ITALIAN.name)) {
			return ITALIAN;
		} else if (linename.equals(ENGLISH.name)) {
			return ENGLISH;
		} else {
			throw new IllegalArgumentException("Unknown Language: " + linename);
		}
	}

}
