package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

public final class DrumPanel extends BaseSprite {
    public final Sprite congaPad;
    public final Sprite bongoPad;
    public final SceneNode slider;
    public final MainActivity activity;

    public DrumPanel(float left, float top, float panelWidth, float panelHeight, SoundSet soundSet, MainActivity mainActivity, byte layout) {
        super(left, top, panelWidth, panelHeight);
        switch (layout) {
            // Layout 1: width split into five columns, with pads in columns 0 and 1 and a fully
            // transparent sprite between them as slider.
            case 1:
                this.activity = mainActivity;
                float padWidth = panelWidth / 5.0f;
                setColor(1.0f, 1.0f, 1.0f, 0.0f);
                PadButton firstPad = new PadButton(this, 0.0f * padWidth, padWidth, this.height, soundSet.primary, (byte) 0);
                this.congaPad = firstPad;
                firstPad.selected = true;
                addChild(firstPad);
                Sprite hiddenSprite = new Sprite(1.0f * padWidth, 0.0f, padWidth, this.height, soundSet.secondary);
                this.slider = hiddenSprite;
                hiddenSprite.setAlpha(0.0f);
                PadButton secondPad = new PadButton(this, padWidth * 1.0f, padWidth, this.height, soundSet.secondary, (byte) 1);
                this.bongoPad = secondPad;
                secondPad.selected = true;
                addChild(this.slider);
                addChild(this.bongoPad);
                return;
            default:
                this.activity = mainActivity;
                // Other layouts: four columns, a pad in column 0 and a wide button centred in the
                // other three.
                float columnWidth = panelWidth / 4.0f;
                setColor(1.0f, 1.0f, 1.0f, 0.0f);
                PanelButton firstButton = new PanelButton(this, 0.0f * columnWidth, columnWidth, this.height, soundSet.primary, (byte) 1);
                this.congaPad = firstButton;
                firstButton.selected = true;
                addChild(firstButton);
                float fullHeight = this.height;
                // Example: height 256 leaves 14 above and below, so wideHeight is 228. The width
                // keeps 512:171, giving 682.67.
                float wideHeight = fullHeight - ((0.0546875f * fullHeight) * 2.0f);
                float wideWidth = (512.0f * wideHeight) / 171.0f;
                // With panelWidth 1024, columnWidth is 256, so x = 256 + (768 - 682.67) / 2 =
                // 298.67.
                PanelButton wideButton = new PanelButton(this, columnWidth + ((3.0f * columnWidth) - wideWidth) / 2.0f, wideWidth, wideHeight, soundSet.wide, (byte) 0);
                this.bongoPad = wideButton;
                wideButton.setAlpha(0.0f);
                PanelButton shownWideButton = (PanelButton) this.bongoPad;
                shownWideButton.selected = true;
                addChild(shownWideButton);
                PanelButton anchor = (PanelButton) this.bongoPad;
                // Inset by 10.55% of the wide width on each side. Example: 72, so x 370.67, width
                // 538.67, height 14, y 186.67 + 14 = 200.67.
                Slider sliderNode = new Slider(anchor.x + (anchor.width * 0.10546875f), (anchor.height * 0.8187134f) + (this.height * 0.0546875f), anchor.width - (anchor.width * 0.10546875f) * 2.0f, this.height * 0.0546875f);
                this.slider = sliderNode;
                sliderNode.selected = true;
                addChild(sliderNode);
                return;
        }
    }

    public final void updateState(boolean z) {
        BaseSprite.selectionMode = 3;
        // The first pad, slider and thumb follow z, while the wide button is always inactive, half
        // transparent, and the slider is reset to 0.
        BaseSprite.setActive((PanelButton) this.congaPad, z);
        BaseSprite.setActive((Slider) this.slider, z);
        BaseSprite.setActive((SliderThumb) ((Slider) this.slider).thumb, z);
        BaseSprite.setActive((PanelButton) this.bongoPad, false);
        ((PanelButton) this.bongoPad).setAlpha(0.5f);
        ((Slider) this.slider).setValue(0.0f, false);
    }
}
