package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public final class ControlGroup extends SceneNode {
    public final Sprite first;
    public final Sprite second;
    public final SceneNode third;
    public final MainActivity activity;

    public ControlGroup(float left, float top, float panelWidth, float panelHeight, SpriteSet soundSet, MainActivity mainActivity, byte layout) {
        super(left, top, panelWidth, panelHeight);
        switch (layout) {
            // Layout 1: width split into five columns, with pads in columns 0 and 1 and a fully
            // transparent sprite between them as third, the
            // recording pulse.
            case 1:
                this.activity = mainActivity;
                float padWidth = panelWidth / 5.0f;
                setColor(1.0f, 1.0f, 1.0f, 0.0f);
                ControlButton firstPad = new ControlButton(this, 0.0f * padWidth, padWidth, this.height, soundSet.stopButton, (byte) 0);
                this.first = firstPad;
                firstPad.selected = true;
                addChild(firstPad);
                Sprite hiddenSprite = new Sprite(1.0f * padWidth, 0.0f, padWidth, this.height, soundSet.recordButton);
                this.third = hiddenSprite;
                hiddenSprite.setAlpha(0.0f);
                ControlButton secondPad = new ControlButton(this, padWidth * 1.0f, padWidth, this.height, soundSet.recordButton, (byte) 1);
                this.second = secondPad;
                secondPad.selected = true;
                addChild(this.third);
                addChild(this.second);
                return;
            default:
                this.activity = mainActivity;
                // Other layouts: four columns, a pad in column 0 and a wide button centred in the
                // other three.
                float columnWidth = panelWidth / 4.0f;
                setColor(1.0f, 1.0f, 1.0f, 0.0f);
                TouchActionHandler firstButton = new TouchActionHandler(this, 0.0f * columnWidth, columnWidth, this.height, soundSet.stopButton, (byte) 1);
                this.first = firstButton;
                firstButton.selected = true;
                addChild(firstButton);
                float fullHeight = this.height;
                // Example: height 256 leaves 14 above and below, so wideHeight is 228. The width
                // keeps 512:171, giving 682.67.
                float wideHeight = fullHeight - ((0.0546875f * fullHeight) * 2.0f);
                float wideWidth = (512.0f * wideHeight) / 171.0f;
                // With panelWidth 1024, columnWidth is 256, so x = 256 + (768 - 682.67) / 2 =
                // 298.67.
                TouchActionHandler wideButton = new TouchActionHandler(this, columnWidth + ((3.0f * columnWidth) - wideWidth) / 2.0f, wideWidth, wideHeight, soundSet.restartLessonButton, (byte) 0);
                this.second = wideButton;
                wideButton.setAlpha(0.0f);
                TouchActionHandler shownWideButton = (TouchActionHandler) this.second;
                shownWideButton.selected = true;
                addChild(shownWideButton);
                TouchActionHandler anchor = (TouchActionHandler) this.second;
                // Inset by 10.55% of the wide width on each side. Example: 72, so x 370.67, width
                // 538.67, height 14, y 186.67 + 14 = 200.67.
                ProgressBarSprite sliderNode = new ProgressBarSprite(anchor.x + (anchor.width * 0.10546875f), (anchor.height * 0.8187134f) + (this.height * 0.0546875f), anchor.width - (anchor.width * 0.10546875f) * 2.0f, this.height * 0.0546875f);
                this.third = sliderNode;
                sliderNode.selected = true;
                addChild(sliderNode);
                return;
        }
    }

    public final void show(boolean z) {
        ControlAnimator.currentMode = 3;
        // The first button, the progress bar and its thumb follow z, while the wide button is always
        // inactive, half transparent, and the bar is reset to 0.
        ControlAnimator.show((TouchActionHandler) this.first, z);
        ControlAnimator.show((ProgressBarSprite) this.third, z);
        ControlAnimator.show((ThumbSprite) ((ProgressBarSprite) this.third).thumb, z);
        ControlAnimator.show((TouchActionHandler) this.second, false);
        ((TouchActionHandler) this.second).setAlpha(0.5f);
        ((ProgressBarSprite) this.third).setProgress(0.0f, false);
    }
}
