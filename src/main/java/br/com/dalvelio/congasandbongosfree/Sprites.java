/*
 * Builds, once and at fixed positions, every sprite and touch pad for the drum screen: a
 * background, six accessory pads with hidden highlight twins, three texture and sound variants of
 * a left and right conga and bongo, and half-screen square pads. The constructor first derives the
 * play-area height, drum size and accessory size, then runs each generator, which reads those
 * fields. It builds the square pads last because they link to the L1 and R1 drums. The
 * background's touch handler splits the play area into a 3-by-2 grid and forwards a touch-down to
 * the accessory pad of that cell.
 */
package br.com.dalvelio.congasandbongosfree;

import android.graphics.Point;
import android.graphics.Rect;

import br.com.dalvelio.congasandbongosfree.audio.SoundId;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprites {
    private final float width;
    /**
     * Vertical offset of the play area; each sprite's y adds it so nothing overlaps the header.
     */
    private final float heightHeader;
    /**
     * Height of the play area below the header, not the full height passed to the constructor.
     */
    private final float heightBackground;
    private final TextureRegions textureRegions;
    /**
     * Side of each square drum sprite: the smaller of half the width and the play-area height.
     */
    private final float drumSize;
    /**
     * Base size of the accessory pads, 12% of the width; the two wide accessories use 2x by 0.625x
     * of it.
     */
    private final float accessoriesSize;
    private Sprite background;

    //Accessories
    private Pad accessoryTR;
    private Pad accessoryTL;
    private Pad accessoryTC;
    private Pad accessoryBR;
    private Pad accessoryBL;
    private Pad accessoryBC;

    //Accessory highlights
    private Sprite accessoryTRBright;
    private Sprite accessoryTLBright;
    private Sprite accessoryTCBright;
    private Sprite accessoryBRBright;
    private Sprite accessoryBLBright;
    private Sprite accessoryBCBright;

    //CongasBongos
    private Pad congaL1;
    private Pad congaL2;
    private Pad congaL3;
    private Pad congaR1;
    private Pad congaR2;
    private Pad congaR3;
    private Pad bongoL1;
    private Pad bongoL2;
    private Pad bongoL3;
    private Pad bongoR1;
    private Pad bongoR2;
    private Pad bongoR3;

    /**
     * Each square pad covers half of the play area and is linked through setPadAnimated to the
     * matching L1 or R1 drum.
     */
    private Pad congaSquareL;
    private Pad congaSquareR;
    private Pad bongoSquareL;
    private Pad bongoSquareR;

    public Sprites(float width, float heightBackground, float heightHeader, TextureRegions
            textureRegions) {
        this.width = width;
        this.heightHeader = heightHeader;
        // The header is subtracted here, so every later use of heightBackground means only the
        // play area; e.g. a height of 800 with an 80 header gives 720.
        this.heightBackground = heightBackground - heightHeader;
        this.textureRegions = textureRegions;

        // Two drums sit side by side, so each gets half the width, capped by the play-area height
        // so it fits vertically: width 1280 with play height 720 gives 640, while width 1600 with
        // play height 600 gives 600.
        float widthDrum = width / 2;
        if (widthDrum > this.heightBackground) {
            widthDrum = this.heightBackground;
        }
        this.drumSize = widthDrum;
        // E.g. a width of 1280 gives 153.6.
        this.accessoriesSize = width * (float) 0.12;

        // The generators read width, heightHeader, heightBackground, drumSize and accessoriesSize,
        // so all of them must be assigned above this point.
        generateBackground();

        generateAccessoryTR();
        generateAccessoryTL();
        generateAccessoryTC();
        generateAccessoryBR();
        generateAccessoryBL();
        generateAccessoryBC();

        generateCongaL1();
        generateCongaL2();
        generateCongaL3();
        generateCongaR1();
        generateCongaR2();
        generateCongaR3();

        generateBongoL1();
        generateBongoL2();
        generateBongoL3();
        generateBongoR1();
        generateBongoR2();
        generateBongoR3();

        // Square pads come last because they pass congaL1, congaR1, bongoL1 and bongoR1 to
        // setPadAnimated; built any earlier, they would receive null.
        generateBongoSquareL();
        generateBongoSquareR();
        generateCongaSquareL();
        generateCongaSquareR();
    }

    private void generateBackground() {
        float backgroundWidth;
        float backgroundHeight;
        // Keeps a 2:1 background that covers the play area: narrower screens take the play height
        // and widen to twice it, possibly past the screen edge, while wider ones take the width
        // and extend below the play area; e.g. 1280x720 gives 1440x720 and 1600x600 gives
        // 1600x800.
        if (width / heightBackground < 2f) {
            backgroundWidth = heightBackground * 2f;
            backgroundHeight = heightBackground;
        } else {
            backgroundWidth = width;
            backgroundHeight = width / 2f;
        }
        // Placed at the left edge, directly under the header.
        background = new Sprite(0, heightHeader, backgroundWidth, backgroundHeight, textureRegions
                .getBackground()) {
            // Each sixth of the background (3 columns x 2 rows) triggers its accessory
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float
                    pTouchAreaLocalY) {
                boolean result = false;
                if (pSceneTouchEvent.isActionDown()) {
                    // Local coordinates start at the background's corner, which is the same origin
                    // that isPointIntoSquare measures its cells from.
                    Point circleCenter = new Point((int) pTouchAreaLocalX, (int) pTouchAreaLocalY);

                    // Cells are tested in the order TL, TC, TR, BL, BC, BR; each is a third of the
                    // width by half the play height, and a point in none of them triggers nothing.
                    if (isPointIntoSquare(circleCenter, 0, 0, 0.3333f, 0.5f)) {
                        accessoryTL.touchOk();
                    } else if (isPointIntoSquare(circleCenter, 0.3333f, 0, 0.3333f, 0.5f)) {
                        accessoryTC.touchOk();
                    } else if (isPointIntoSquare(circleCenter, 0.6666f, 0, 0.3333f, 0.5f)) {
                        accessoryTR.touchOk();
                    } else if (isPointIntoSquare(circleCenter, 0, 0.5f, 0.3333f, 0.5f)) {
                        accessoryBL.touchOk();
                    } else if (isPointIntoSquare(circleCenter, 0.3333f, 0.5f, 0.3333f, 0.5f)) {
                        accessoryBC.touchOk();
                    } else if (isPointIntoSquare(circleCenter, 0.6666f, 0.5f, 0.3333f, 0.5f)) {
                        accessoryBR.touchOk();
                    }

                    // Any touch-down is consumed, even one outside the grid; moves and releases
                    // return false.
                    result = true;
                }
                return result;
            }
        };
        // Lets the engine skip drawing the sprite while it lies outside the camera view.
        background.setCullingEnabled(true);
    }

    /**
     * Converts a cell given as fractions of the width and play height into a whole-pixel Rect,
     * then tests the point. Rect.contains includes the left and top edges but not the right and
     * bottom, so a point on a shared edge goes to the cell to its right or below. E.g. width 1280
     * and play height 720 give the TC cell x 426..853 by y 0..360, so (500, 100) falls in it.
     */
    private boolean isPointIntoSquare(Point point, float xL, float yT, float wL, float hL) {
        int left = (int) (width * xL);
        int top = (int) (heightBackground * yT);
        int right = (int) (width * xL + width * wL);
        int bottom = (int) (heightBackground * yT + heightBackground * hL);

        Rect rect = new Rect(left, top, right, bottom);
        return rect.contains(point.x, point.y);
    }

    private void generateAccessoryTL() {
        accessoryTL = new Pad(textureRegions.getAccessoryTL(), SoundId.SWISH.getId(), 0, heightHeader,
                accessoriesSize, accessoriesSize);
        accessoryTLBright = new Sprite(0, heightHeader,
                accessoriesSize, accessoriesSize, textureRegions.getAccessoryTLBright());
        // Starting at alpha 0 keeps the highlight invisible over its pad, which has the same
        // bounds, until its alpha is raised.
        accessoryTLBright.setAlpha(0f);
    }

    private void generateAccessoryTR() {
        // Flush with the right edge of the screen.
        float x = width - accessoriesSize;
        accessoryTR = new Pad(textureRegions.getAccessoryTR(), SoundId.SPLASH.getId(), x, heightHeader,
                accessoriesSize, accessoriesSize);
        accessoryTRBright = new Sprite(x, heightHeader,
                accessoriesSize, accessoriesSize, textureRegions.getAccessoryTRBright());
        accessoryTRBright.setAlpha(0f);
    }

    private void generateAccessoryTC() {
        // The pad is twice the accessory size wide and starts one size left of the centre, so it
        // is centred horizontally at the top.
        float x = (width / 2) - accessoriesSize;
        accessoryTC = new Pad(textureRegions.getAccessoryTC(), SoundId.CHIMES.getId(), x, heightHeader,
                accessoriesSize * 2, accessoriesSize * 0.625f);
        accessoryTCBright = new Sprite(x, heightHeader,
                accessoriesSize * 2, accessoriesSize * 0.625f, textureRegions.getAccessoryTCBright());
        accessoryTCBright.setAlpha(0f);
    }

    private void generateAccessoryBL() {
        // Puts the pad's bottom edge on the bottom of the play area.
        float y = heightHeader + heightBackground - accessoriesSize;
        accessoryBL = new Pad(textureRegions.getAccessoryBL(), SoundId.VIBRASLAP.getId(), 0, y,
                accessoriesSize, accessoriesSize);
        accessoryBLBright = new Sprite(0, y,
                accessoriesSize, accessoriesSize, textureRegions.getAccessoryBLBright());
        accessoryBLBright.setAlpha(0f);
    }

    private void generateAccessoryBR() {
        float x = width - accessoriesSize;
        float y = heightHeader + heightBackground - accessoriesSize;
        accessoryBR = new Pad(textureRegions.getAccessoryBR(), SoundId.TAMBOURINE.getId(), x, y,
                accessoriesSize, accessoriesSize);
        accessoryBRBright = new Sprite(x, y,
                accessoriesSize, accessoriesSize, textureRegions.getAccessoryBRBright());
        accessoryBRBright.setAlpha(0f);
    }

    private void generateAccessoryBC() {
        float x = (width / 2) - accessoriesSize;
        // Uses the 0.625 height so that this wide pad also ends exactly at the bottom of the play
        // area.
        float y = heightHeader + heightBackground - accessoriesSize * 0.625f;
        accessoryBC = new Pad(textureRegions.getAccessoryBC(), SoundId.COWBELL.getId(), x, y,
                accessoriesSize * 2, accessoriesSize * 0.625f);
        accessoryBCBright = new Sprite(x, y,
                accessoriesSize * 2, accessoriesSize * 0.625f, textureRegions.getAccessoryBCBright());
        accessoryBCBright.setAlpha(0f);
    }

    private void generateCongaL1() {
        // Left drums end at the horizontal centre and are centred vertically in the play area;
        // with width 1280, play height 720, header 80 and drumSize 640, this gives x = 0 and y =
        // 40 + 80 = 120.
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaL1 = new Pad(textureRegions.getCongaL1(), SoundId.DRUM_L1.getId(), x, y, drumSize, drumSize);
    }

    /**
     * Same bounds as L1, differing only in texture and sound id; the same holds for every 2 and 3
     * variant.
     */
    private void generateCongaL2() {
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaL2 = new Pad(textureRegions.getCongaL2(), SoundId.DRUM_L2.getId(), x, y, drumSize, drumSize);
    }

    private void generateCongaL3() {
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaL3 = new Pad(textureRegions.getCongaL3(), SoundId.DRUM_L3.getId(), x, y, drumSize, drumSize);
    }

    private void generateCongaSquareL() {
        // Spans the whole left half of the play area, using the square texture and the same sound
        // id as congaL1.
        congaSquareL = new Pad(textureRegions.getSquare(), SoundId.DRUM_L1.getId(), 0, heightHeader, width / 2, heightBackground);
        // Links this square to congaL1 only, never to the L2 or L3 variants.
        congaSquareL.setPadAnimated(congaL1);
    }

    private void generateCongaR1() {
        // Right drums start at the horizontal centre, mirroring the left ones.
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaR1 = new Pad(textureRegions.getCongaR1(), SoundId.DRUM_R1.getId(), x, y, drumSize, drumSize);
    }

    private void generateCongaR2() {
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaR2 = new Pad(textureRegions.getCongaR2(), SoundId.DRUM_R2.getId(), x, y, drumSize, drumSize);
    }

    private void generateCongaR3() {
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        congaR3 = new Pad(textureRegions.getCongaR3(), SoundId.DRUM_R3.getId(), x, y, drumSize, drumSize);
    }

    private void generateCongaSquareR() {
        // Mirror of the left square over the right half, sharing congaR1's sound id.
        congaSquareR = new Pad(textureRegions.getSquare(), SoundId.DRUM_R1.getId(), width / 2, heightHeader, width / 2, heightBackground);
        congaSquareR.setPadAnimated(congaR1);
    }

    /**
     * Bongos reuse the conga geometry and the same DRUM sound ids; only their textures differ.
     */
    private void generateBongoL1() {
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoL1 = new Pad(textureRegions.getBongoL1(), SoundId.DRUM_L1.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoL2() {
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoL2 = new Pad(textureRegions.getBongoL2(), SoundId.DRUM_L2.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoL3() {
        float x = width / 2 - drumSize;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoL3 = new Pad(textureRegions.getBongoL3(), SoundId.DRUM_L3.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoSquareL() {
        bongoSquareL = new Pad(textureRegions.getSquare(), SoundId.DRUM_L1.getId(), 0, heightHeader, width / 2, heightBackground);
        bongoSquareL.setPadAnimated(bongoL1);

    }

    private void generateBongoR1() {
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoR1 = new Pad(textureRegions.getBongoR1(), SoundId.DRUM_R1.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoR2() {
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoR2 = new Pad(textureRegions.getBongoR2(), SoundId.DRUM_R2.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoR3() {
        float x = width / 2;
        float y = (heightBackground / 2 - drumSize / 2) + heightHeader;
        bongoR3 = new Pad(textureRegions.getBongoR3(), SoundId.DRUM_R3.getId(), x, y, drumSize, drumSize);
    }

    private void generateBongoSquareR() {
        bongoSquareR = new Pad(textureRegions.getSquare(), SoundId.DRUM_R1.getId(), width / 2, heightHeader, width / 2, heightBackground);
        bongoSquareR.setPadAnimated(bongoR1);
    }

    /**
     * Getters hand out the instances built in the constructor; nothing here rebuilds them, so a
     * different screen size needs a new Sprites object.
     */
    public Sprite getBackground() {
        return background;
    }

    public Pad getAccessoryTR() {
        return accessoryTR;
    }

    public Pad getAccessoryTL() {
        return accessoryTL;
    }

    public Pad getAccessoryTC() {
        return accessoryTC;
    }

    public Pad getAccessoryBR() {
        return accessoryBR;
    }

    public Pad getAccessoryBL() {
        return accessoryBL;
    }

    public Pad getAccessoryBC() {
        return accessoryBC;
    }

    public Pad getCongaL1() {
        return congaL1;
    }

    public Pad getCongaL2() {
        return congaL2;
    }

    public Pad getCongaL3() {
        return congaL3;
    }

    public Pad getCongaR1() {
        return congaR1;
    }

    public Pad getCongaR2() {
        return congaR2;
    }

    public Pad getCongaR3() {
        return congaR3;
    }

    public Pad getCongaSquareL() {
        return congaSquareL;
    }

    public Pad getCongaSquareR() {
        return congaSquareR;
    }

    public Pad getBongoL1() {
        return bongoL1;
    }

    public Pad getBongoL2() {
        return bongoL2;
    }

    public Pad getBongoL3() {
        return bongoL3;
    }

    public Pad getBongoR1() {
        return bongoR1;
    }

    public Pad getBongoR2() {
        return bongoR2;
    }

    public Pad getBongoR3() {
        return bongoR3;
    }

    public Pad getBongoSquareL() {
        return bongoSquareL;
    }

    public Pad getBongoSquareR() {
        return bongoSquareR;
    }

    /**
     * Highlight getters return the transparent twins that were created together with each
     * accessory pad.
     */
    public Sprite getAccessoryTRBright() {
        return accessoryTRBright;
    }

    public Sprite getAccessoryTLBright() {
        return accessoryTLBright;
    }

    public Sprite getAccessoryTCBright() {
        return accessoryTCBright;
    }

    public Sprite getAccessoryBLBright() {
        return accessoryBLBright;
    }

    public Sprite getAccessoryBRBright() {
        return accessoryBRBright;
    }

    public Sprite getAccessoryBCBright() {
        return accessoryBCBright;
    }

}
