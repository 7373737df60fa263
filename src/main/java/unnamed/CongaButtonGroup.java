/*
 * Builds a row of action buttons across a node whose width is split into six equal slots. The
 * constructor picks a list of pad codes from the skin index and creates one button per code, in
 * slot order. Each code is tied to its own sprite and byte value and stored in its own field.
 * showButtons and hideButtons pass every field to ControlAnimator, including those the chosen skin
 * left null. pulsePrimaryPad adds a repeating scale pulse to the primary pad, and resetPulse
 * strips it off again.
 */
package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public class CongaButtonGroup extends SceneNode
{
	/**
	 * A field stays null when the selected skin's code list does not contain its code.
	 */
	public ActionButton padEight, padFive, padNine, padOne, padSeven, padSix, padThree, padTwo;
	public SceneNode padFour;
	public ActionButton primaryPad;
	/**
	 * Set from the loop index where code 1 appears; it stays 0 for skins whose list has no code 1,
	 * such as the default.
	 */
	public int primaryIndex; //Slot index of the primary pad
	public final float slotWidth;
	public final int widthUnits; //Slots the row spans, each slotWidth wide
	public final SpriteSet soundSet;
	public final MainActivity activity;

	public CongaButtonGroup(float x, float y, float width, float height,
			final int tiposkins, final SpriteSet set, final MainActivity activity)
	{
		super(x, y, width, height);
		this.activity = activity;
		this.widthUnits = 6;
		// For example, a width of 600 gives a slotWidth of 100, and the pad at list position i
		// starts at x = 100 * i; no list holds more than six codes, so shorter lists leave the
		// right-hand slots empty.
		this.slotWidth = width / this.widthUnits;
		this.soundSet = set;
		setColor(1, 1, 1, 0);

		int[] pads;
		// Any skin index outside 0..9 gets only pad code 0; for skin 5, {0,3,1,2,10} places padOne
		// in slot 0, padThree in 1, primaryPad in 2 (primaryIndex 2), padTwo in 3 and padNine in
		// 4.
		switch(tiposkins)
		{
		case 0:
			pads = new int[]{0, 3, 4, 1, 2, 10};
			break;
		case 1:
			pads = new int[]{0, 5, 6, 1, 2, 10};
			break;
		case 2:
			pads = new int[]{0, 5, 6, 1, 2, 10};
			break;
		case 3:
			pads = new int[]{0, 7, 6, 1, 2, 10};
			break;
		case 4:
			pads = new int[]{0, 7, 6, 1, 2, 10};
			break;
		case 5:
			pads = new int[]{0, 3, 1, 2, 10};
			break;
		case 6:
			pads = new int[]{0, 1, 2, 10};
			break;
		case 7:
			pads = new int[]{0, 8, 1, 2, 10};
			break;
		case 8:
			pads = new int[]{0, 9, 1, 2, 10};
			break;
		case 9:
			pads = new int[]{0, 4, 1, 2, 10};
			break;
		default:
			pads = new int[]{0};
		}

		for (int i = 0; i < pads.length; i++)
		{
			// The case label is the pad code taken from the list, while the slot position comes
			// from i.
			switch (pads[i]) 								//Set up pads depending on skin
			{
			case 0:
				padOne = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.configButton, (byte) 2);
				padOne.selected = true;
                addChild(padOne);

				break;

			case 1:
				primaryPad = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.playButton, (byte) 3);
				primaryPad.selected = true;
                addChild(primaryPad);

				primaryIndex = i;
				break;

			case 2:
				padTwo = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.recordButton, (byte) 4);
				padTwo.selected = true;
                addChild(padTwo);

				break;

			case 3:
				padThree = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.flipButton, (byte) 5);
				padThree.selected = true;
                addChild(padThree);

				break;

			case 4:
			{
				// Codes 4 and 8 both store their button in padFour, which is typed as SceneNode
				// rather than ActionButton.
				ActionButton button = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.setupDrumButton, (byte) 7);
				padFour = button;
				button.selected = true;
                addChild(button);

				break;
			}

			case 5:
				padFive = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.setupGuitarButton, (byte) 6);
				padFive.selected = true;
                addChild(padFive);

				break;

			case 6:
				padSix = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.chordsButton, (byte) 0);
				padSix.selected = true;
                addChild(padSix);

				break;

			case 7:
				padSeven = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.setupBassButton, (byte) 10);
				padSeven.selected = true;
                addChild(padSeven);

				break;

			case 8:
			{
				ActionButton button = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.setupPercussionButton, (byte) 8);
				padFour = button;
				button.selected = true;
                addChild(button);

				break;
			}

			case 9:
				padEight = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.tablaLoopButton, (byte) 9);
				padEight.selected = true;
                addChild(padEight);

				break;

			case 10:
				padNine = new ActionButton(this, slotWidth * i, slotWidth, this.height, set.removeAdsButton, (byte) 1);
				// Because activity is declared as MainActivity, the instanceof test fails only
				// when it is null, which skips the settings lookup; a premium user still gets
				// padNine added and selected, just invisible.
				if(activity instanceof MainActivity && SettingsStore.INSTANCE.get(activity).isPremium())
				{
					padNine.visible = false;
				}
				padNine.selected = true;
                addChild(padNine);

				break;
			}

		}
	}

	/**
	 * Scales the primary pad from 1 to 1.18 over 0.5 and back again, as a sequence wrapped in a
	 * RepeatAction; when the skin has no primary pad, the null reference throws at addModifier and
	 * is swallowed, so nothing happens.
	 */
	public final void pulsePrimaryPad()
	{
		try
		{
            final SceneNode sn = primaryPad;
			final ScaleModifier ss1 = new ScaleModifier(0.5f,
					1, 1.18f,
					1, 1.18f);
			final ScaleModifier ss2 = new ScaleModifier(0.5f,
					1.18f, 1,
					1.18f, 1);
			sn.addModifier(
					new RepeatAction(new SequenceModifier
                            (ss1, ss2)));
		} catch (Exception e){}
	}

	public void showButtons(boolean shouldTween)
	{
		// The header's shown control set is now the main buttons (ControlAnimator mode 0).
		ControlAnimator.currentMode = 0;
		// Clears padThree's running actions and zeroes its rotation before the show calls;
		// hideButtons does the same before hiding.
		if(this.padThree != null)
		{
			SceneNode p = this.padThree;
			p.clearActions();
			p.rotation = 0.0f;
		}

		ControlAnimator.show(padOne, shouldTween);
		ControlAnimator.show(padThree, shouldTween);
		ControlAnimator.show(padFour, shouldTween);
		ControlAnimator.show(padFive, shouldTween);
		ControlAnimator.show(padSix, shouldTween);
		ControlAnimator.show(padSeven, shouldTween);
		ControlAnimator.show(padTwo, shouldTween);
		ControlAnimator.show(primaryPad, shouldTween);
		ControlAnimator.show(padEight, shouldTween);
		ControlAnimator.show(padNine, shouldTween);
	}

	public final void hideButtons(boolean shouldTween)
	{
		if(this.padThree != null)
		{
			SceneNode p = this.padThree;
			p.clearActions();
			p.rotation = 0.0f;
		}

		ControlAnimator.hide(padOne, shouldTween);
		ControlAnimator.hide(padThree, shouldTween);
		ControlAnimator.hide(padFour, shouldTween);
		ControlAnimator.hide(padFive, shouldTween);
		ControlAnimator.hide(padSix, shouldTween);
		ControlAnimator.hide(padSeven, shouldTween);
		ControlAnimator.hide(padTwo, shouldTween);
		ControlAnimator.hide(primaryPad, shouldTween);
		ControlAnimator.hide(padEight, shouldTween);
		ControlAnimator.hide(padNine, shouldTween);
	}

	public final void resetPulse()
	{
		try
		{
            final SceneNode sn = primaryPad;

			// Iterates backwards so that removing index i does not shift entries not yet visited;
			// only top-level RepeatAction or ScaleModifier entries are matched.
			for (int i = sn.actions.size() - 1; -1 < i; i--) 
            {
                ModifierItem<SceneNode> mi = sn.actions.get(i);

                if(mi instanceof RepeatAction || mi instanceof ScaleModifier)
                {
                    sn.actions.remove(i);
                }
            }

			// Removing the pulse can stop it partway through, leaving a scale between 1 and 1.18,
			// so the scale is forced back to 1.
			sn.scaleY = 1;
			sn.scaleX = 1;
		} catch (Exception e) {}
	}
}
