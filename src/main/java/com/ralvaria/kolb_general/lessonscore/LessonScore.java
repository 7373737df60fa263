/*
 * Scores a lesson by timing the gap between the player's inputs against the gap written in the
 * lesson, then turns the total into a percentage and a star count. For each note, setNoteMsValue
 * stores the expected gap and the measured elapsed time, and addScorePerNote grades the
 * difference. At the end, defineScore applies a penalty for wrong notes, which are counted through
 * the static errorNoteVerify path. Many fields are static, so the error count, note index and
 * status are shared by every instance and by callers that set the played and expected notes
 * directly.
 */
package com.ralvaria.kolb_general.lessonscore;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

public class LessonScore {

	private int perfectCounter = 0;
	private int goodCounter = 0;
	private int coolCounter = 0;
	private int missCounter = 0;
	private int ultraPerfectCounter = 0;
	/**
	 * Star count from atribuiEstrelas. defineScore fills it in and getFinalInformation reports it.
	 */
	private int starts = 0;
	public  static int errorCounter;

	private long startMs = 0;

	private long noteMsValue;
	/**
	 * Time measured since the previous timer start. It is 0 when the timer had not been started
	 * yet.
	 */
	private long playerFingeredNoteMs;

	/**
	 * Set when the next note falls at the same moment as this one, so addScorePerNote skips
	 * grading once.
	 */
	private boolean twoSimultaneousNotesFlagIntern=false;
	public static boolean twoSimultaneousNotesFlag;
	public static int twoNotesCounter;

	private static int PERFECT_SCORE = 10000;
	private static int GOOD_SCORE = 5000;
	private static int COOL_SCORE = 2500;
	private static int MISS_SCORE = -1000;
	private ArrayList<Double> scorePerNote = new ArrayList<Double>();
	private ArrayList<Long> perfectTiming = new ArrayList<Long>();
	private float scoreFinal=0;
	/**
	 * Adds PERFECT_SCORE for each graded note, giving the highest timing sum possible. defineScore
	 * divides by it.
	 */
	private long scorePerfectControl=0;

	/**
	 * Starts at 2 and clearScores sets it back to 2; noteIndexDec never takes it below 2.
	 */
	private static int noteIndex = 2;
	public static int actualStatus = 0;
	public static boolean isLessonPlayable = false;

	public static int stringPlayed, noteplayed, lessonString, lessonNote;
	private static boolean isAStringInstruent = true;



	public static void lessonStarted(){
		// Resets the shared error count and status at each lesson start. The per-instance totals
		// are reset separately by clearScores.
		errorCounter = 0;
		actualStatus = 0;
		isLessonPlayable = true;
	}

	public static void lessonFinished(){
		isLessonPlayable = false;
	}

	public void setNoteMsValue(long actualNote, long nextNote, int notesLeft) {
		Log.d("testeNoteTime", "nextNote: "+nextNote);
		Log.d("testeNoteTime", "actualNote: "+actualNote);
		// Expected gap between the two notes; for example, notes at 1000 and 1500 give 500.
		noteMsValue = nextNote-actualNote;
		Log.d("testeNoteTime", "setNoteMsValue: "+noteMsValue);
		twoSimultaneousNotesVerify(actualNote, nextNote, notesLeft);
		resetTimer();
	}

	public void startTimer(){
		startMs = Calendar.getInstance().getTimeInMillis();
	}

	public void resetTimer(){
		// startMs is 0 before the first start and after clearScores, so the first note measures 0
		// and is not graded.
		if(startMs == 0){
			playerFingeredNoteMs = 0;
		}
		else{
			playerFingeredNoteMs = Calendar.getInstance().getTimeInMillis() - startMs;
		}
		// While the shared simultaneous flag is set, the timer keeps its old start, so the next
		// measurement spans both notes.
		if(!twoSimultaneousNotesFlag){
			startTimer();
		}
	}

	
	public void addScorePerNote(){
		Log.d("bug0pontos", "twonotes: "+twoSimultaneousNotesFlag);
		// A note paired with a simultaneous one only advances the index, unless actualStatus is 2,
		// in which case it is graded as usual.
		if (twoSimultaneousNotesFlagIntern && actualStatus != 2){
			twoSimultaneousNotesFlagIntern=false;
			noteIndexInc();
			return;
		}
		else if(playerFingeredNoteMs==0){
			Log.d("bug0pontos", "##################################");
			Log.d("bug0pontos", "ZERO!");
			Log.d("bug0pontos", "##################################");
			noteMsValue = 0;
		}

		if(noteMsValue > 0){
			noteIndexInc();
			Log.d("bug0pontos", "##################################");
			Log.d("bug0pontos", "playerFingeredNoteMs: "+playerFingeredNoteMs);
			Log.d("bug0pontos", "lessonNoteMs: "+noteMsValue);
			Log.d("bug0pontos", "##################################");
			
			// The square root of the square is the absolute difference. For example, expected 500
			// and played 560 give 60, which is 12 percent of the gap and scores GOOD, 5000 out of
			// a possible 10000.
			double diff = Math.sqrt( Math.pow((playerFingeredNoteMs-noteMsValue), 2) );
			scorePerNote.add(diff);

			scoreFinal += scoreClassify((diff*100)/noteMsValue, false);
			// Grading 0 with preCalculate true returns PERFECT_SCORE and leaves the counters
			// untouched.
			scorePerfectControl  += scoreClassify(0, true);
			
			perfectTiming.add(noteMsValue);
		}
	}

	public static int getNoteIndex(){
		return noteIndex;
	}
	
	public void twoSimultaneousNotesVerify(long actualNote, long nextNote, int notesLeft){

		if((nextNote-actualNote) == 0 && notesLeft>=2)
			twoSimultaneousNotesFlagIntern = true;
	}

	public void defineScore(){

		
		// A single wrong note is forgiven, and a negative count is raised to zero before the
		// penalty of 5 percent per error.
		if(errorCounter==1){
			errorCounter = 0;
		}
		errorCounter = Math.max(errorCounter, 0);
		
		// For example, a timing sum of 15000 out of 20000 is 75 percent; three errors remove 15
		// percent of that, leaving 63.75.
		float porcentagem = (scoreFinal*100)/scorePerfectControl;
		scoreFinal = (float) (porcentagem - (porcentagem *((double)errorCounter*0.05)));

		Log.d("finallesson", "ultra: "+ultraPerfectCounter);
		Log.d("finallesson", "PERFECT: "+perfectCounter);
		Log.d("finallesson", "COOL: "+coolCounter);
		Log.d("finallesson", "GOOD: "+goodCounter);
		Log.d("finallesson", "MISS: "+missCounter);
		Log.d("finallesson", "ERROR: "+errorCounter);
		Log.d("finallesson", "YOUR SCORE: "+scoreFinal);

		 if(scoreFinal<0){ scoreFinal=0; }

		starts = atribuiEstrelas();

		
	}

	private int scoreClassify(double deviationPer, boolean preCalculate){
		// Ranges are percent of the expected gap: up to 10 is PERFECT, up to 20 GOOD, up to 100
		// COOL, and anything beyond is MISS with a negative score.
		if (deviationPer>=0 && deviationPer<=10){ perfectCounter+= (preCalculate)?0:1; return PERFECT_SCORE; }
		else if (deviationPer>10 && deviationPer<=20){ goodCounter+= (preCalculate)?0:1; return GOOD_SCORE; }
		else if (deviationPer>20 && deviationPer<=100){ coolCounter+= (preCalculate)?0:1; return COOL_SCORE; }
		else if (deviationPer>100){ missCounter+= (preCalculate)?0:1; }

		return MISS_SCORE;
	}

	public void clearScores(){
		perfectTiming.clear();
		scorePerNote.clear();
		perfectCounter = 0;
		ultraPerfectCounter = 0;
		coolCounter = 0;
		goodCounter = 0;
		missCounter = 0;
		scorePerfectControl = 0;
		scoreFinal = 0;
		noteIndex = 2;
		starts = 0;
		startMs = 0;
		twoSimultaneousNotesFlag=false;
		errorCounter=0;
	}
	
	public static void setNotePlayed(int note){
		noteplayed = note;
	}

	public static void setStringPlayed(int string){
		stringPlayed = string;
	}

	public static void errorNoteVerify(){
		Log.d("stringinstrument", "errorNoteVerify: "+isAStringInstruent);
		if(isAStringInstruent()){
			stringInstrumentErrorVerify();
		}
		else{
			nonStringInstrumentErrorVerify();
		}

	}

	public static void setNoteByLesson(int note){
		lessonNote = note;
	}

	public static void setStringByLesson(int string){
		lessonString = string;
	}

	public int atribuiEstrelas(){

		// Each 20 percent is one star, with the top of each band included: 20 gives 1, 20.5 gives
		// 2, 63.75 gives 4, 100 gives 5, and anything under 0.01 gives 0.
		return (int) Math.floor((scoreFinal-0.01)/20f +1);
	}

	public ArrayList<String> getFinalInformation(){

		ArrayList<String> information = new ArrayList<String>();
		// The order is score then stars, both as text. They hold final values only after
		// defineScore.
		information.add(Float.toString(scoreFinal));
		information.add(Integer.toString(starts));

		return information;
	}


	public static boolean isAStringInstruent() {
		return isAStringInstruent;
	}

	public void setAStringInstruent(boolean isAStringInstruent) {
		LessonScore.isAStringInstruent = isAStringInstruent;
	}


	//VERIFYS//
	public static void stringInstrumentErrorVerify(){

		if (!twoSimultaneousNotesFlag){

			// Status 1 absorbs exactly one check: it drops to 0 and this input is not compared.
			if(actualStatus==1){
				actualStatus--;
				return;
			}

			// A wrong string or a wrong note each counts as one error.
			if(stringPlayed!=lessonString || noteplayed!=lessonNote){
				errorCounter++;
				Log.d("pontos1", "########################################");
				Log.d("pontos1", "twoSimultaneousNotesFlag: "+twoSimultaneousNotesFlag);
				Log.d("pontos1", "actualStatus: "+actualStatus);
				Log.d("pontos1", "NOTA NORMAL error: "+errorCounter);
				Log.d("pontos1", "########################################");
			}

		}
	}

	private static void nonStringInstrumentErrorVerify(){
		if (!twoSimultaneousNotesFlag){

			if(actualStatus==1){
				actualStatus--;
				return;
			}

			// Without strings, only the note is compared.
			if(noteplayed!=lessonNote)
				errorCounter++;
		}
	}

	public static void noteIndexInc(){
		noteIndex++;
	}

	public static void noteIndexDec(){
		if(noteIndex>=3){
			noteIndex--;
		}
	}
}
