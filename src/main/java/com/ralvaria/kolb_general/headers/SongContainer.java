/*
 * Builds a transparent strip of playback controls split into five equal columns, with a progress
 * bar under the middle three, and forwards button taps to the activity delegate. Each button
 * reacts only to a touch-down while it is fully opaque, so fading a sprite in or out is what turns
 * it on or off. Play and Pause share the middle column and swap visibility when tapped. The owner
 * must call registerTouchArea with the scene before taps can arrive, and setActive or setInactive
 * fades the whole set in or out.
 */
package com.ralvaria.kolb_general.headers;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;
import com.ralvaria.kolb_general.CommonTextureRegions;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class SongContainer extends Container {

	private final AbstractMainActivityDelegate delegate;
	/**
	 * Width of one of the five control columns. Every button is this wide and as tall as the
	 * container, and each x position is a multiple of it.
	 */
	private final float buttonWidth;
	private Sprite btPlay;
	private Sprite btPause;
	private Sprite btStop;
	private Sprite btRecord;
	private Sprite btNext10;
	private Sprite btBack10;
	private Progress progress;
	final private CommonTextureRegions textureRegions;

	/**
	 * Hidden copy of the record sprite placed beneath btRecord. It takes no touches and is only
	 * used by animateRecord.
	 */
	private Sprite recordAnimation;


	public SongContainer(final float pX, final float pY, final float pWidth, final float pHeight,
						 final CommonTextureRegions commonTextureRegions, final AbstractMainActivityDelegate delegate) {
		super(pX, pY, pWidth, pHeight);

		this.delegate = delegate;
		// For example, a container 500 wide gives 100-wide columns: Stop at x 0, Back10 at 100,
		// Play/Pause at 200, Next10 at 300 and Record at 400.
		this.buttonWidth = pWidth / 5f;

		this.textureRegions = commonTextureRegions;

		// Zero alpha makes the container's own fill invisible, so only its child sprites show.
		this.setColor(1f, 1f, 1f, 0f);

		// Progress is attached first, so the buttons attached after it draw above it where they
		// overlap.
		this.generateProgress();

		this.generateBtStop();
		this.generateBtPrev10();
		this.generateBtNext10();
		// Play is built before Pause, so Pause, which sits in the same column, is attached later
		// and draws above Play.
		this.generateBtPlay();
		this.generateBtPause();
		this.generateBtRecord();

	}

	//progress
	private void generateProgress(){
		// The bar starts at the second column and spans three columns, for example x 100 and width
		// 300 with 100-wide columns. Its top and height are fixed fractions of the container
		// height.
		float x = 0f + this.buttonWidth * 1;
		float y = this.mHeight*0.83984375f;

		float w = (0f + this.buttonWidth * 3) - 0f;
		float h = this.mHeight*0.0546875f;

		progress = new Progress(x,y,w,h);
		progress.setCullingEnabled(true);
		this.attachChild(progress);
	}
	/**
	 * The percent goes straight to Progress.setPercent with false as the flag. This is the same
	 * flag setActive uses when it resets the bar to zero.
	 */
	public void updateProgress(float percent){
		progress.setPercent(percent, false);
	}

	//audio
	private void generateBtStop(){
		this.btStop = new Sprite(this.buttonWidth*0, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtStop()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Testing alpha == 1f makes a hidden or still-fading button ignore touches.
				// Returning true consumes the touch-down, and false reports it as unhandled.
				if(touchEvent.isActionDown() && SongContainer.this.btStop.getAlpha() == 1f){
					SongContainer.this.delegate.actionBack();
					return true;
				}

				return false;
			}
		};
		this.btStop.setCullingEnabled(true);
		this.attachChild(this.btStop);
	}

	private void generateBtPrev10(){
		this.btBack10 = new Sprite(this.buttonWidth*1, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtBack10()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if(touchEvent.isActionDown() && SongContainer.this.btBack10.getAlpha() == 1f){
					SongContainer.this.delegate.actionBack10();
					// After seeking back, the inherited animationScale runs on the pressed button
					// as feedback.
					SongContainer.this.animationScale(SongContainer.this.btBack10);
					return true;
				}

				return false;
			}
		};
		this.btBack10.setCullingEnabled(true);
		this.attachChild(this.btBack10);
	}

	private void generateBtPlay(){
		this.btPlay = new Sprite(this.buttonWidth*2, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtPlay()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Tapping Play resumes through the delegate and swaps Play for Pause in the shared
				// column. The alpha check lets only the visible one of the pair react.
				if(touchEvent.isActionDown() && this.mAlpha == 1f && SongContainer.this.btPlay.getAlpha() == 1f){
					SongContainer.this.delegate.actionResume();
					SongContainer.this.fadeIn(SongContainer.this.btPause, true);
					SongContainer.this.fadeOut(SongContainer.this.btPlay, true);
					return true;
				}

				return false;
			}
		};
		this.btPlay.setCullingEnabled(true);
		this.attachChild(this.btPlay);
	}

	private void generateBtPause(){
		this.btPause = new Sprite(this.buttonWidth*2, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtPause()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// This mirrors Play: pausing hides Pause and shows Play again in the same column.
				if(touchEvent.isActionDown() && this.mAlpha == 1f && SongContainer.this.btPause.getAlpha() == 1f){
					SongContainer.this.delegate.actionPause();
					SongContainer.this.fadeOut(SongContainer.this.btPause, true);
					SongContainer.this.fadeIn(SongContainer.this.btPlay, true);
					return true;
				}

				return false;
			}
		};
		this.btPause.setCullingEnabled(true);
		this.attachChild(this.btPause);
	}

	private void generateBtNext10(){
		this.btNext10 = new Sprite(this.buttonWidth*3, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtNext10()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if(touchEvent.isActionDown() && SongContainer.this.btNext10.getAlpha() == 1f){
					SongContainer.this.delegate.actionNext10();
					SongContainer.this.animationScale(SongContainer.this.btNext10);
					return true;
				}

				return false;
			}
		};
		this.btNext10.setCullingEnabled(true);
		this.attachChild(this.btNext10);
	}

	private void generateBtRecord(){
		// Created at alpha 0 and attached before btRecord, so it lies under the touchable record
		// button at the same spot.
		this.recordAnimation = new Sprite(this.buttonWidth*4, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtRecord());
		this.recordAnimation.setAlpha(0);

		this.btRecord = new Sprite(this.buttonWidth*4, 0, this.buttonWidth, this.mHeight, this.textureRegions.getBtRecord()) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if(touchEvent.isActionDown() && SongContainer.this.btRecord.getAlpha() == 1f){
					SongContainer.this.delegate.actionRecord();
					return true;
				}
				return false;
			}
		};

		this.btRecord.setCullingEnabled(true);

		this.attachChild(this.recordAnimation);
		this.attachChild(this.btRecord);
	}

	public void animateRecord(){
		this.recAnimate(this.recordAnimation);
	}

	/**
	 * Only the six buttons become touch areas; the progress bar and recordAnimation are left out.
	 */
	public void registerTouchArea(final Scene scene) {
		this.register(this.btPlay, scene);
		this.register(this.btPause, scene);
		this.register(this.btStop, scene);
		this.register(this.btRecord, scene);
		this.register(this.btBack10, scene);
		this.register(this.btNext10, scene);
	}

	public void unregisterTouchArea(final Scene scene) {
		this.unregister(this.btPlay, scene);
		this.unregister(this.btPause, scene);
		this.unregister(this.btStop, scene);
		this.unregister(this.btRecord, scene);
		this.unregister(this.btBack10, scene);
		this.unregister(this.btNext10, scene);
	}

	@Override
	public void setActive(final boolean animated) {
		actualContainer = 1;
		// Pause is faded in but Play is not, so activation starts in the playing state with Pause
		// visible in the middle column.
		this.fadeIn(this.btPause, animated);
		this.fadeIn(this.btStop, animated);
		this.fadeIn(this.btRecord, animated);
		this.fadeIn(this.btBack10, animated);
		this.fadeIn(this.btNext10, animated);

		this.fadeIn(this.progress, animated);
		this.fadeIn(this.progress.indicator, animated);
		// The bar goes back to zero each time the controls are activated.
		this.progress.setPercent(0, false);
	}

	@Override
	public void setInactive(final boolean animated) {
		this.fadeOut(this.btPlay, animated);
		this.fadeOut(this.btPause, animated);
		this.fadeOut(this.btStop, animated);
		this.fadeOut(this.btRecord, animated);
		this.fadeOut(this.btBack10, animated);
		this.fadeOut(this.btNext10, animated);

		this.fadeOut(progress, animated);
		this.fadeOut(progress.indicator, animated);

		// Clears modifiers on recordAnimation so any effect started by animateRecord stops, then
		// hides it at once whatever animated is.
		this.recordAnimation.clearEntityModifiers();
		this.fadeOut(this.recordAnimation, false);
	}
}
