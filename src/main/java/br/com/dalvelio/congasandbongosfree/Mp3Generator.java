/*
 * Records a drum session into an MP3 through native code: start prepares the storage paths and the
 * native engine, triggerSound plays numbered samples into the recording, and finish or cancel ends
 * it. start must succeed before the other calls, since it sets the context and both file paths
 * they use. The sound goes first to a temporary WAV, which finish and cancel both delete.
 */
package br.com.dalvelio.congasandbongosfree;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.StatFs;
import android.widget.Toast;

import java.io.File;

import org.fmod.FMOD;

public class Mp3Generator {

	private boolean recording = false;
	private String tmpWavPath;
	private String mp3Path;
	/**
	 * Static, so the three native libraries load only once per process, however many generators
	 * are created.
	 */
	private static boolean librariesLoaded;
	private Context context;
	
	public boolean start(Context context, String name, long estimatedSize, String songName) {
		this.context = context;
		
		recording = true;

		if (librariesLoaded == false) {
			System.loadLibrary("fmod");
			System.loadLibrary("mp3generator");
			System.loadLibrary("mp3lame");

			librariesLoaded = true;
		}
	
		//Check the space
		StatFs tmp_stat = new StatFs(new StorageLocation(context).getDirectory().getPath());
        // Free space on the storage volume in KB. For example, 4096-byte blocks × 1,000,000 free blocks
        // gives 4,000,000.
        long availableSize = ((long) tmp_stat.getBlockSize() * (long) tmp_stat.getAvailableBlocks()) / (long)1024;
        
        // A fifth of the estimate is needed, in the same units as availableSize; an estimate of
        // 50,000 needs 10,000, and the message then shows 10,000/1024 rounded, that is 10.
        float requiredSize = estimatedSize * 0.2f;
        
		if (requiredSize > availableSize) {
			
			String message = context.getResources().getString(R.string.record_insufficient_space);
			
			message = String.format(message, Integer.valueOf(Math.round(requiredSize/(float)1024)));
					
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			
			return false;
		}

		//Path initialization
		String AppName = context.getResources().getString(R.string.app_name);
		
		// With name "Take 1", the MP3 ends up at <storage>/Music/<app name>/<app name> - Take
		// 1.mp3, while the WAV always sits at <storage>/tmp/<app name>.wav.
		tmpWavPath = new StorageLocation(context).getDirectory().getPath() + File.separator + "tmp" + File.separator + AppName + ".wav";
		mp3Path = new StorageLocation(context).getDirectory().getPath() + File.separator + "Music" + File.separator + AppName + File.separator + AppName + " - " + name + ".mp3";

		//Create the directories
		new File(new StorageLocation(context).getDirectory().getPath() + File.separator + "tmp" + File.separator).mkdirs();
		// mkdirs also creates missing parents; its false result when the folders already exist is
		// ignored.
		new File(new StorageLocation(context).getDirectory().getPath() + File.separator + "Music" + File.separator + AppName + File.separator).mkdirs();
		
		//Initialize the fmod and mp3generator
		FMOD.init(context);

		// FMOD is set up first, then the native generator, which must be ready before sounds load
		// and recording starts.
		mp3GeneratorInit(tmpWavPath, mp3Path, AppName);
	
		//Load the sounds
		loadSounds(songName);
		
		//Start the recording
		mp3GeneratorStart();
		
		return true;
	}
	
	private void loadSounds(String songName) {
		String instrument;
		if (AppPreferences.isCongaMode()) {
			instrument = "conga";
		} else {
			instrument = "bongo";
		}
		
		// Each sample goes into a numbered slot that triggerSound uses later; the samples for
		// slots 1 to 6 depend on the conga or bongo preference.
		mp3GeneratorLoadSound(1, "sfx/" + instrument + "l1.ogg");
		mp3GeneratorLoadSound(2, "sfx/" + instrument + "l2.ogg");
		mp3GeneratorLoadSound(3, "sfx/" + instrument + "l3.ogg");
		mp3GeneratorLoadSound(4, "sfx/" + instrument + "r1.ogg");
		mp3GeneratorLoadSound(5, "sfx/" + instrument + "r2.ogg");
		mp3GeneratorLoadSound(6, "sfx/" + instrument + "r3.ogg");
		mp3GeneratorLoadSound(12, "sfx/cobell.ogg");
		mp3GeneratorLoadSound(8, "sfx/vibraslap.ogg");
		mp3GeneratorLoadSound(11, "sfx/chimes.ogg");
		mp3GeneratorLoadSound(7, "sfx/splash.ogg");
		mp3GeneratorLoadSound(9, "sfx/swish.ogg");
		mp3GeneratorLoadSound(10, "sfx/tambourine.ogg");

		if (songName != null) {
			// Slot 99 holds an optional song, loaded only when a name is given.
			mp3GeneratorLoadSound(99, "sfx/" + songName + ".ogg");
		}
	}
	
	public void triggerSound(int k) {
		// Stopping first makes a slot hit again while still sounding restart from its beginning.
		mp3GeneratorSoundStop(k);
		mp3GeneratorSoundPlay(k);
	}
	
	private native void mp3GeneratorInit(String wav_path, String mp3_path, String SearchPath);
    private native void mp3GeneratorLoadSound(int k, String filename);
    private native void mp3GeneratorSoundStop(int k);
    private native void mp3GeneratorSoundPlay(int k);
    private native void mp3GeneratorStart();
    private native void mp3GeneratorFinish();
    private native void mp3GeneratorCancel();
    
    public void cancel() {
    	try {
			// The recording flag lets the native cancel and FMOD close run once; a repeat call, or
			// one after finish, only retries the delete.
			if (recording) {
				recording = false;
				
				mp3GeneratorCancel();

				FMOD.close();
			}
		} catch (Exception e) {}
		
		//Delete the generated wav
		try {
			// If start never reached the path setup, tmpWavPath is null, the File constructor
			// throws, and the catch ignores it.
			new File(tmpWavPath).delete();			
		} catch (Exception e) {}
    }
    
    public boolean finish() {
    	recording = false;
    	
    	try {
			// Failures here are swallowed; the return value below reports success only by whether
			// the MP3 file exists.
			mp3GeneratorFinish();		
			
			FMOD.close();
		} catch (Exception e) {}
		
		//Update the list of files
    	String[] strings = {mp3Path};
    	// Scanning the new file lets the media library list it straight away.
    	MediaScannerConnection.scanFile(context, strings, null, null);

		//Delete the generated wav
		try {
			new File(tmpWavPath).delete();			
		} catch (Exception e) {}

		return new File(mp3Path).exists();
	}

	public String getMp3Path() {
		// Null until start has run.
		return mp3Path;
	}

}
