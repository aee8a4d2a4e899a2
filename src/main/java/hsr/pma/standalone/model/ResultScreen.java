/*
 * Collects result steps from a finished test run, scores them, and fills the counts into a
 * localized result text. Callers add steps with addStep and then call evaluate. evaluate
 * serializes every step to XML and picks one scoring routine from the class name of the first
 * step. getResult and getResultPercent read the two counters that evaluate resets and refills.
 * Title and text are loaded from and written back to a ResultScreen element, and visibility is
 * handled by Screen.
 */
package hsr.pma.standalone.model;

import hsr.pma.Language;
import hsr.pma.app.IResultStep;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class ResultScreen extends Screen {
	
	/**
	 * When true, addStep passes each added step to debugStep, which prints its class name and
	 * pretty-printed XML to standard output.
	 */
	private static boolean DEBUG = false; 
	
	/**
	 * Scoring families; several class names map onto INF_ORD, and UNKNOWN leaves both counters at
	 * zero.
	 */
	private enum ResultStepType {
		INF_ORD, // hsr.pma.testapp.informationordering.pd.InformationOrderingResultStep
		MEM, // hsr.pma.memorization.data.MemorizationApplicationResultStep
		SEL_ATT, //hsr.pma.testapp.selectiveAttention.pd.Result
		UNKNOWN // sth, else
	};
	
	private Text title = new Text();
	private Text text = new Text();
	
	private List<IResultStep> steps = new ArrayList<IResultStep>();

	/**
	 * Both counters are set only by evaluate, so they hold the result of the most recent evaluate
	 * call.
	 */
	private int answerCount = 0; // count all the answers (ja, nein, ...)
	private int correctCount = 0; // count all the correct answers (ja?, nein, ...)
	
	public ResultScreen(Standalone stand) {
		super(stand);
	}
	
	public ResultScreen(Element el, Standalone stand) {
		this(stand);
		parseVisible(el);
		title = new Text(el.getChild(XML.TITLE));
		text = new Text(el.getChild(XML.TEXT));
	}

	public Text getTitle() {
		return this.title;
	}
	
	public Text getText() {
		return this.text;
	}

	@Override
	public void setLanguage(Language lang) {
		title.setLanguage(lang);
		text.setLanguage(lang);
	}
	
	/**
	 * Return the result text with replaced variables (see ResultScreen-XML for 
	 * the variables, this needs to be updated if new variables added!)
	 * @return the result text
	 */
	public String getResult() {
		// {0} becomes answerCount and {1} becomes correctCount; for example, the text "{1} of {0}
		// correct" with 8 answers and 6 correct gives "6 of 8 correct".
		String x = getText().getText();
		x = x.replace("{0}", ""+answerCount);
		x = x.replace("{1}", ""+correctCount);
		return x;
	}
	
	/**
	 * @return the result of the testapplication as percent
	 */
	public int getResultPercent() {
		// Returning early avoids a division by zero when nothing was counted; otherwise the value
		// is rounded to the nearest percent, for example 2 of 3 gives 66.67, which becomes 67.
		if (answerCount == 0)
			return 0;
		return (int)Math.round(((double)correctCount / answerCount) * 100);
	}
	
	public void clear() {
		// Only the step list is emptied; the counters keep their values until the next evaluate.
		steps.clear();
	}
	
	public void addStep(IResultStep step) {
		steps.add(step);
		
		if (DEBUG) {
			debugStep(step);
		}
	}
	
	public void evaluate() {
		// Counters are reset first so that repeated calls do not accumulate, and an empty step
		// list yields 0 of 0.
		correctCount = 0;
		answerCount = 0;
		
		if (steps.size() == 0)
			return;
		
		// collect the XML of all steps
		List<Element> elements = new ArrayList<Element>(); 
		for (IResultStep rs: steps) {
			elements.add(rs.toXML());
		}
		
		try {
			// The scoring routine is chosen from the first step only, and every collected element
			// is then scored by that same routine.
			switch (getResultStepType(steps.get(0))) {
			case INF_ORD: evaluateInfOrd(elements); break;
			case MEM: evaluateMem(elements); break;
			case SEL_ATT: evaluateSelAtt (elements); break;
			default: break; // nothing to do
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps the step's fully qualified class name to a scoring family by exact string comparison.
	 * Questionary, visualization, spatial orientation and number facility steps are scored like
	 * INF_ORD. Mission efficiency or any unlisted name yields UNKNOWN with a message on standard
	 * error.
	 */
	private ResultStepType getResultStepType(IResultStep step) {
		String name = step.getClassName();
		
		if ( name.equals("hsr.pma.testapp.informationordering.pd.InformationOrderingResultStep") )
			return ResultStepType.INF_ORD;
		else if (name.equals("hsr.pma.memorization.data.MemorizationApplicationResultStep"))
			return ResultStepType.MEM;
		else if (name.equals("hsr.pma.testapp.selectiveAttention.pd.Result"))
			return ResultStepType.SEL_ATT;
		
			//testapps, welche wir als INF_ORD bewerten (IO)
		else if (name.equals("hsr.pma.testapp.questionary.pd.QuestionaryResultStep"))
			return ResultStepType.INF_ORD;
			
			//not supported at all
		else if (name.equals("hsr.pma.testapp.missionefficiency.pd.MissionEfficiencyResultStep")) {
			System.err.println("[ResultScreen] Mission Efficiency is not supported");
			return ResultStepType.UNKNOWN;
		}
			
			//welche wir als IO werten
		else if (name.equals("hsr.pma.testapp.web.vis.figure.pd.VisualizationFigureResultStep"))
			return ResultStepType.INF_ORD;
		else if (name.equals("hsr.pma.testapp.web.spatialorientation.pd.SpatialOrientationResultStep"))
			return ResultStepType.INF_ORD;
		else if (name.equals("hsr.pma.testapp.numberfacility.NumberFacilityResultStep"))
			return ResultStepType.INF_ORD;
		else if (name.equals("hsr.pma.testapp.vis.paper.pd.VisualizationPaperResultStep"))
			return ResultStepType.INF_ORD;
	
		System.err.println("[ResultScreen] unknown ResultStep: "+name);
		return ResultStepType.UNKNOWN;
	}
	
	private void evaluateInfOrd(List<Element> elements) {
		// Counts one answer per step; a step is correct when its root element's isCorrect
		// attribute parses as true, and a missing attribute counts as false.
		answerCount = elements.size();
		
		for (Element el : elements) {
			boolean correct = Boolean.parseBoolean(el.getAttributeValue("isCorrect"));
			
			if (correct)
				correctCount++;
		}
	}
	
	@SuppressWarnings("rawtypes")
	private void evaluateMem(List<Element> elements) {
		// A step may hold several Answer children, so both counters grow per Answer rather than
		// per step; a step without Answer children adds nothing.
		for (Element el : elements) {
			// iterate over all <Answer>-elements
			for (Object answer : el.getChildren("Answer")) {
				boolean correct = 
						Boolean.parseBoolean(((Element)answer).getAttributeValue("isCorrect"));
				
				
				if (correct)
					correctCount++;
					
				answerCount++;
			}
			
		}
	}

	@SuppressWarnings("rawtypes")
	private void evaluateSelAtt(List<Element> elements) {
		// Every Step child counts as an answer, and only the types CorrectRejection and Hit count
		// as correct; for example, Hit, Miss and CorrectRejection give 2 of 3.
		for (Element el : elements) {
			// iterate over all <Step>-elements
			for (Object answer : el.getChildren("Step")) {
				// get type (<Type>-element)
				String type = ((Element)answer).getChildText("Type");
				if (type.equals("CorrectRejection") || type.equals("Hit"))
					correctCount++;
				answerCount++;
			}
		}
	}
	
	private void debugStep(IResultStep step) {
		System.out.println(step.getClassName());
		Element el = step.toXML();
		Format format = Format.getPrettyFormat();
		// Output is pretty-printed in ISO-8859-1, with text content kept as it is.
		format.setEncoding("ISO-8859-1");
		format.setTextMode(Format.TextMode.PRESERVE);
		XMLOutputter outputter = new XMLOutputter(format);
		Document doc = new Document();
		doc.setRootElement(el);
		try {
			outputter.output(doc, System.out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public Element toXml() {
		// Only visibility, title and text are written; steps and counters are runtime data and are
		// not serialized.
		Element el = new Element(XML.RESULT_SCREEN);
		appendVisible(el);
		el.addContent(title.toXml(XML.TITLE));
		el.addContent(text.toXml(XML.TEXT));
		return el;
	}
	
}
