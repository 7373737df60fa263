/*
 * Builds a header bar of up to five equal-width touch buttons. Which buttons appear, and their
 * left-to-right order, depend on an instrument type code passed to the constructor. The
 * constructor splits the width into fifths and calls generateButtons, which turns the type into an
 * ordered list of button ids and hands each id and its slot index to generateButton. A per-button
 * method then creates a sprite at that slot, attaches it and keeps it in a field. Each sprite
 * forwards a down touch to the delegate only while its alpha is above zero, and the register, fade
 * and animation methods act on the button fields.
 */
package com.ralvaria.kolb_general.headers;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;
import com.ralvaria.kolb_general.CommonTextureRegions;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class NormalContainer extends Container {

    /**
     * Type codes accepted by the constructor and generateButtons; any other value gives a header
     * with only the menu button.
     */
    public static final int TYPE_DRUM = 0;
    public static final int TYPE_GUITAR_SOLO = 1;
    public static final int TYPE_GUITAR_CHORDS = 2;
    public static final int TYPE_BASS = 3;
    public static final int TYPE_CONGAS = 4;
    public static final int TYPE_GENERIC = 5;
    public static final int TYPE_PERCUSSION = 6;
    public static final int TYPE_TABLA = 7;

    /**
     * Button sprites. Only those listed for the chosen type are created; the rest stay null. The
     * percussion setup button is stored in btSetupDrum.
     */
    private Sprite btMenu;
    private Sprite btSetupDrum;
    private Sprite btPlay;
    private Sprite btFlip;
    private Sprite btRecord;
    private Sprite btSetupGuitar;
    private Sprite btSetupChords;
    private Sprite btSetupBass;
    private Sprite btTablaLoop;

    /**
     * Slot index of the play button, set by generateBtPlay. It stays 0 for a type without a play
     * button. Example: for TYPE_DRUM the play button is the fourth entry, so this is 3.
     */
    public int playPosition;

    /**
     * One fifth of the container width. Every button is this wide, and slot n starts at x = n *
     * buttonWidth.
     */
    private final float buttonWidth;
    private final CommonTextureRegions textureRegions;
    private final AbstractMainActivityDelegate delegate;

    /**
     * Internal ids used only to pick a generator in generateButton. Their values do not set a
     * button's position, which comes from the order of the array in generateButtons.
     */
    private static final int BUTTON_MENU = 0;
    private static final int BUTTON_SETUP_DRUM = 4;
    private static final int BUTTON_PLAY = 1;
    private static final int BUTTON_FLIP = 3;
    private static final int BUTTON_RECORD = 2;
    private static final int BUTTON_SETUP_GUITAR = 5;
    private static final int BUTTON_SETUP_CHORDS = 6;
    private static final int BUTTON_SETUP_BASS = 7;
    private static final int BUTTON_TABLA_LOOP = 9;
    private static final int BUTTON_SETUP_PERCUSSION = 8;


    /**
     * TYPE is one of the TYPE_ constants. textureRegions supplies each sprite's image, and
     * delegate receives the button actions.
     */
    public NormalContainer(float x, float y, float width, float height, int TYPE,
                           CommonTextureRegions textureRegions, AbstractMainActivityDelegate delegate) {
        super(x, y, width, height);
        this.delegate = delegate;
        // Five slots fit across the width, the most any type uses. Example: a width of 500 gives
        // 100-wide buttons, so the fifth slot starts at x 400.
        this.buttonWidth = width / 5f;
        this.textureRegions = textureRegions;

        // Alpha 0 makes the container's own rectangle invisible, so only its buttons show.
        this.setColor(1f, 1f, 1f, 0);
        // Must come after buttonWidth and textureRegions are set, because every generator reads
        // them.
        generateButtons(TYPE);
    }

    /**
     * Picks the ordered id list for TYPE and creates one sprite per entry, left to right. Each
     * call attaches new sprites and does not remove ones already attached.
     */
    public void generateButtons(int TYPE) {
        int[] array;

        switch (TYPE) {
            case TYPE_DRUM:
                array = new int[]{BUTTON_MENU, BUTTON_FLIP, BUTTON_SETUP_DRUM, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_GUITAR_SOLO:
                array = new int[]{BUTTON_MENU, BUTTON_SETUP_GUITAR, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_GUITAR_CHORDS:
                array = new int[]{BUTTON_MENU, BUTTON_SETUP_GUITAR, BUTTON_SETUP_CHORDS, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_BASS:
                array = new int[]{BUTTON_MENU, BUTTON_SETUP_BASS, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_CONGAS:
                array = new int[]{BUTTON_MENU, BUTTON_FLIP, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_GENERIC:
                array = new int[]{BUTTON_MENU, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_PERCUSSION:
                array = new int[]{BUTTON_MENU, BUTTON_SETUP_PERCUSSION, BUTTON_PLAY, BUTTON_RECORD};
                break;
            case TYPE_TABLA:
                array = new int[]{BUTTON_MENU, BUTTON_TABLA_LOOP, BUTTON_PLAY, BUTTON_RECORD};
                break;
            default:
                array = new int[]{BUTTON_MENU};
        }

        // The array index is the slot, so the first id lands at x 0. Example: TYPE_BASS puts menu
        // in slot 0, bass setup in 1, play in 2 and record in 3, leaving the fifth slot empty.
        for (int i = 0; i < array.length; ++i) {
            generateButton(i, array[i]);
        }
    }

    /**
     * Dispatches on the button id. An id matched by no case creates nothing and leaves slot i
     * empty.
     */
    private void generateButton(int i, int buttonNumber) {
        switch (buttonNumber) {
            case BUTTON_MENU:
                generateBtMenu(i);
                break;
            case BUTTON_PLAY:
                generateBtPlay(i);
                break;
            case BUTTON_RECORD:
                generateBtRecord(i);
                break;
            case BUTTON_FLIP:
                generateBtFlip(i);
                break;
            case BUTTON_SETUP_DRUM:
                generateBtSetupDrum(i);
                break;
            case BUTTON_SETUP_GUITAR:
                generateBtSetupGuitar(i);
                break;
            case BUTTON_SETUP_CHORDS:
                generateBtSetupChords(i);
                break;
            case BUTTON_SETUP_BASS:
                generateBtSetupBass(i);
                break;
            case BUTTON_SETUP_PERCUSSION:
                generateBtSetupPercussion(i);
                break;
            case BUTTON_TABLA_LOOP:
                generateBtTablaLoop(i);
                break;
        }
    }

    /**
     * Creates the menu sprite at the given slot, at full container height. Like every button here,
     * its handler consumes only a down event, and only while alpha is above zero, so a header
     * faded to zero ignores presses. Other events return false and pass on.
     */
    private void generateBtMenu(int spot) {
        (btMenu = new Sprite(buttonWidth * spot, 0, buttonWidth, mHeight, textureRegions.getBtMenu()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btMenu.getAlpha() > 0) {
                    delegate.actionMenu();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        // Attached as a child, so the sprite's x is relative to this container.
        this.attachChild(btMenu);
    }

    private void generateBtPlay(int spot) {
        float localWidth = buttonWidth;
        (btPlay = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtPlay()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btPlay.getAlpha() > 0) {
                    delegate.actionPlay();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btPlay);

        // Records the slot so callers can locate the play button; for example, it is slot 1 for
        // TYPE_GENERIC.
        playPosition = spot;
    }

    private void generateBtRecord(int spot) {
        float localWidth = buttonWidth;
        (btRecord = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtRecord()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btRecord.getAlpha() > 0) {
                    delegate.actionRecord();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btRecord);
    }

    /**
     * Besides calling actionFlip, a press spins the icon once.
     */
    private void generateBtFlip(int spot) {
        float localWidth = buttonWidth;
        (btFlip = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtFlip()) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (event.isActionDown() && btFlip.getAlpha() > 0) {
                    delegate.actionFlip();
                    // The spin is set up from a zero-delay timer on the sprite's next update
                    // rather than inside the touch callback. The timer unregisters itself, so it
                    // runs once per press.
                    btFlip.registerUpdateHandler(new TimerHandler(0f, handler -> {
                        // Resetting rotation and clearing modifiers first makes a press during a
                        // running spin restart it from 0 instead of adding a second rotation.
                        btFlip.setRotation(0f);
                        btFlip.clearEntityModifiers();
                        // One full turn, from 0 to 360 degrees, over 0.25 seconds. Since 360 looks
                        // the same as 0, the icon ends upright.
                        btFlip.registerEntityModifier(new RotationModifier(0.25f, 0f, 360f));
                        btFlip.unregisterUpdateHandler(handler);
                    }));
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btFlip);
    }

    private void generateBtSetupGuitar(int spot) {
        float localWidth = buttonWidth;
        (btSetupGuitar = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtSetupGuitar()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btSetupGuitar.getAlpha() > 0) {
                    delegate.actionSetupGuitar();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btSetupGuitar);
    }

    private void generateBtSetupDrum(int spot) {
        float localWidth = buttonWidth;
        (btSetupDrum = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtSetupDrum()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btSetupDrum.getAlpha() > 0) {
                    delegate.actionSetupDrum();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btSetupDrum);
    }

    /**
     * Uses the percussion texture but stores the sprite in btSetupDrum and calls actionSetupDrum.
     * As a result, animateBtSetupDrum, the fades and touch registration all reach it through that
     * field.
     */
    private void generateBtSetupPercussion(int spot) {
        float localWidth = buttonWidth;
        (btSetupDrum = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtSetupPercussion()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btSetupDrum.getAlpha() > 0) {
                    delegate.actionSetupDrum();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btSetupDrum);
    }

    private void generateBtTablaLoop(int spot) {
        float localWidth = buttonWidth;
        (btTablaLoop = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtTablaLoop()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                // Runs animationScale on the button before telling the delegate.
                if (pSceneTouchEvent.isActionDown() && btTablaLoop.getAlpha() > 0) {
                    animationScale(btTablaLoop);
                    delegate.actionTablaLoop();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btTablaLoop);
    }

    private void generateBtSetupBass(int spot) {
        float localWidth = buttonWidth;
        (btSetupBass = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtSetupBass()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btSetupBass.getAlpha() > 0) {
                    delegate.actionSetupBass();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btSetupBass);

    }

    private void generateBtSetupChords(int spot) {
        float localWidth = buttonWidth;
        (btSetupChords = new Sprite(localWidth * spot, 0, localWidth, mHeight, textureRegions.getBtSetupChords()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btSetupChords.getAlpha() > 0) {
                    delegate.actionSetupChords();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btSetupChords);
    }

    /**
     * Passes every button field to register with the scene, including fields left null for this
     * type. unregisterTouchArea passes the same fields to unregister.
     */
    public void registerTouchArea(Scene scene) {
        register(btMenu, scene);
        register(btFlip, scene);
        register(btSetupDrum, scene);
        register(btSetupGuitar, scene);
        register(btSetupChords, scene);
        register(btSetupBass, scene);
        register(btRecord, scene);
        register(btPlay, scene);
        register(btTablaLoop, scene);
    }

    public void unregisterTouchArea(Scene scene) {
        unregister(btMenu, scene);
        unregister(btFlip, scene);
        unregister(btSetupDrum, scene);
        unregister(btSetupGuitar, scene);
        unregister(btSetupChords, scene);
        unregister(btSetupBass, scene);
        unregister(btRecord, scene);
        unregister(btPlay, scene);
        unregister(btTablaLoop, scene);
    }

    /**
     * Sets actualContainer to 0 for this header, then fades all buttons in, passing the alpha flag
     * to fadeIn unchanged.
     */
    @Override
    public void setActive(boolean alpha) {
        actualContainer = 0;

        // A spin cut short would leave the flip icon at an angle, so any running rotation is
        // cancelled and the icon is reset upright before the fade.
        if (btFlip != null) {
            btFlip.clearEntityModifiers();
            btFlip.setRotation(0f);
        }

        fadeIn(btMenu, alpha);
        fadeIn(btFlip, alpha);
        fadeIn(btSetupDrum, alpha);
        fadeIn(btSetupGuitar, alpha);
        fadeIn(btSetupChords, alpha);
        fadeIn(btSetupBass, alpha);
        fadeIn(btRecord, alpha);
        fadeIn(btPlay, alpha);
        fadeIn(btTablaLoop, alpha);
    }

    /**
     * Mirrors setActive without touching actualContainer, so whichever header is made active next
     * sets that field.
     */
    @Override
    public void setInactive(boolean alpha) {
        if (btFlip != null) {
            btFlip.clearEntityModifiers();
            btFlip.setRotation(0f);
        }

        fadeOut(btMenu, alpha);
        fadeOut(btFlip, alpha);
        fadeOut(btSetupDrum, alpha);
        fadeOut(btSetupGuitar, alpha);
        fadeOut(btSetupChords, alpha);
        fadeOut(btSetupBass, alpha);
        fadeOut(btRecord, alpha);
        fadeOut(btPlay, alpha);
        fadeOut(btTablaLoop, alpha);
    }

    /**
     * Starts a repeating scale animation on the play button via setLoopAnimationScale with 0.5f
     * and 1.18f; stopBtPlayAnimation ends it.
     */
    public void animateBtPlay() {
        setLoopAnimationScale(btPlay, 0.5f, 1.18f);
    }

    public void stopBtPlayAnimation() {
        stopAnimationScale(btPlay);
    }

    /**
     * Same animation on the btSetupDrum field, which holds either the drum or the percussion setup
     * button.
     */
    public void animateBtSetupDrum() {
        setLoopAnimationScale(btSetupDrum, 0.5f, 1.18f);
    }

    public void stopBtSetupDrumAnimation() {
        stopAnimationScale(btSetupDrum);
    }
}
