/*
 * Holds every texture region the shared interface uses, as plain fields with getters and setters
 * and no checks. CommonSprites reads the header, premium header, logo, lesson prompt, skip,
 * countdown and tip regions as soon as it is constructed. It also passes this whole object to each
 * header container. So the loading code must call these setters before CommonSprites is built, and
 * before generateTip for the tip region.
 */
package com.ralvaria.kolb_general;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class CommonTextureRegions {
    /**
     * The button regions are not read by CommonSprites itself; they reach the containers through
     * this object.
     */
    private TextureRegion btBack;
    private TextureRegion btMenu;
    private TextureRegion btPlay;
    private TextureRegion btRecord;
    private TextureRegion btPause;
    private TextureRegion btBack10;
    private TextureRegion btNext10;
    private TextureRegion btHowToPlay;
    private TextureRegion btFlip;
    private TextureRegion btSetupDrum;
    private TextureRegion btSetupPercussion;
    private TextureRegion btSetupGuitar;
    private TextureRegion btSetupBass;
    private TextureRegion btSetupChords;
    private TextureRegion btTablaLoop;
    private TextureRegion btStop;

    /**
     * The only tiled region. It backs the countdown TiledSprite, whose tiles give its separate
     * frames.
     */
    private TiledTextureRegion loopCountdown;
    /**
     * Read directly by the CommonSprites generate methods when each sprite is created.
     */
    private TextureRegion lessonStart;
    private TextureRegion lessonListen;
    private TextureRegion btSkip;
    private TextureRegion header;
    private TextureRegion premiumHeader;
    private TextureRegion logo;
    private TextureRegion tip;

    /**
     * Like every getter here, it returns null until the matching setter has run.
     */
    public TextureRegion getBtBack() {
        return btBack;
    }

    /**
     * Setters only replace the stored reference. A sprite already built keeps the region it was
     * created with, so later calls affect only sprites made afterwards.
     */
    public void setBtBack(TextureRegion btBack) {
        this.btBack = btBack;
    }

    public TextureRegion getBtMenu() {
        return btMenu;
    }

    public void setBtMenu(TextureRegion btMenu) {
        this.btMenu = btMenu;
    }

    public TextureRegion getBtPlay() {
        return btPlay;
    }

    public void setBtPlay(TextureRegion btPlay) {
        this.btPlay = btPlay;
    }

    public TextureRegion getBtRecord() {
        return btRecord;
    }

    public void setBtRecord(TextureRegion btRecord) {
        this.btRecord = btRecord;
    }

    public TextureRegion getBtPause() {
        return btPause;
    }

    public void setBtPause(TextureRegion btPause) {
        this.btPause = btPause;
    }

    public TextureRegion getBtBack10() {
        return btBack10;
    }

    public void setBtBack10(TextureRegion btBack10) {
        this.btBack10 = btBack10;
    }

    public TextureRegion getBtNext10() {
        return btNext10;
    }

    public void setBtNext10(TextureRegion btNext10) {
        this.btNext10 = btNext10;
    }

    public TextureRegion getBtHowToPlay() {
        return btHowToPlay;
    }

    public void setBtHowToPlay(TextureRegion btHowToPlay) {
        this.btHowToPlay = btHowToPlay;
    }

    public TextureRegion getBtFlip() {
        return btFlip;
    }

    public void setBtFlip(TextureRegion btFlip) {
        this.btFlip = btFlip;
    }

    public TextureRegion getBtSetupDrum() {
        return btSetupDrum;
    }

    public void setBtSetupDrum(TextureRegion btSetupDrum) {
        this.btSetupDrum = btSetupDrum;
    }

    public TextureRegion getBtSetupPercussion() {
        return btSetupPercussion;
    }

    public void setBtSetupPercussion(TextureRegion btSetupPercussion) {
        this.btSetupPercussion = btSetupPercussion;
    }

    public TextureRegion getBtSetupGuitar() {
        return btSetupGuitar;
    }

    public void setBtSetupGuitar(TextureRegion btSetupGuitar) {
        this.btSetupGuitar = btSetupGuitar;
    }

    public TextureRegion getBtSetupBass() {
        return btSetupBass;
    }

    public void setBtSetupBass(TextureRegion btSetupBass) {
        this.btSetupBass = btSetupBass;
    }

    public TextureRegion getBtSetupChords() {
        return btSetupChords;
    }

    public void setBtSetupChords(TextureRegion btSetupChords) {
        this.btSetupChords = btSetupChords;
    }

    /**
     * The return type is TiledTextureRegion because TiledSprite needs one; the other getters
     * return plain TextureRegion.
     */
    public TiledTextureRegion getLoopCountdown() {
        return loopCountdown;
    }

    public void setLoopCountdown(TiledTextureRegion loopCountdown) {
        this.loopCountdown = loopCountdown;
    }

    public TextureRegion getLessonStart() {
        return lessonStart;
    }

    public void setLessonStart(TextureRegion lessonStart) {
        this.lessonStart = lessonStart;
    }

    public TextureRegion getLessonListen() {
        return lessonListen;
    }

    public void setLessonListen(TextureRegion lessonListen) {
        this.lessonListen = lessonListen;
    }

    public TextureRegion getBtSkip() {
        return btSkip;
    }

    public void setBtSkip(TextureRegion btSkip) {
        this.btSkip = btSkip;
    }

    public TextureRegion getHeader() {
        return header;
    }

    public void setHeader(TextureRegion header) {
        this.header = header;
    }

    public TextureRegion getPremiumHeader() {
        return premiumHeader;
    }

    public void setPremiumHeader(TextureRegion premiumHeader) {
        this.premiumHeader = premiumHeader;
    }

    public TextureRegion getLogo() {
        return logo;
    }

    public void setLogo(TextureRegion logo) {
        this.logo = logo;
    }

    /**
     * Read only by generateTip, so it can be set later than the regions the constructor uses.
     */
    public TextureRegion getTip() {
        return tip;
    }

    public void setTip(TextureRegion tip) {
        this.tip = tip;
    }

    public TextureRegion getBtTablaLoop() {
        return btTablaLoop;
    }

    public void setBtTablaLoop(TextureRegion btTablaLoop) {
        this.btTablaLoop = btTablaLoop;
    }

    public TextureRegion getBtStop() {
        return btStop;
    }

    public void setBtStop(TextureRegion btStop) {
        this.btStop = btStop;
    }
}
