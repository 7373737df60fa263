/*
 * Holds the texture regions that drawing code uses, as plain mutable references with one getter
 * and one setter per field and no other logic. Other code fills the holder through the setters and
 * reads the regions back through the getters, so a getter returns null until its setter has run.
 * The class never loads, copies or frees a texture. It only keeps whatever reference it was last
 * given.
 */
package br.com.dalvelio.congasandbongosfree;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TextureRegions {

	/**
	 * Six accessory regions, one per position suffix, each paired with a Bright field below that
	 * has the same suffix.
	 */
	private TextureRegion accessoryTL;
	private TextureRegion accessoryTR;
	private TextureRegion accessoryTC;
	private TextureRegion accessoryBL;
	private TextureRegion accessoryBR;
	private TextureRegion accessoryBC;

	/**
	 * Bright counterparts of the six accessory regions above. Nothing here ties a pair together,
	 * so each one must be set on its own.
	 */
	private TextureRegion accessoryTLBright;
	private TextureRegion accessoryTRBright;
	private TextureRegion accessoryTCBright;
	private TextureRegion accessoryBLBright;
	private TextureRegion accessoryBRBright;
	private TextureRegion accessoryBCBright;

	/**
	 * Three numbered regions per side, L and R, for congas and bongos alike, twelve fields in all.
	 */
	private TextureRegion congaL1;
	private TextureRegion congaL2;
	private TextureRegion congaL3;
	private TextureRegion congaR1;
	private TextureRegion congaR2;
	private TextureRegion congaR3;
	private TextureRegion bongoL1;
	private TextureRegion bongoL2;
	private TextureRegion bongoL3;
	private TextureRegion bongoR1;
	private TextureRegion bongoR2;
	private TextureRegion bongoR3;

	/**
	 * Two standalone regions with no side, number or Bright variant.
	 */
	private TextureRegion background;
	private TextureRegion square;

	/**
	 * Returns the field as it stands, which is null if setAccessoryTL has not been called yet.
	 * Every getter in this class behaves the same way.
	 */
	public TextureRegion getAccessoryTL() {
		return accessoryTL;
	}

	/**
	 * Stores the reference without any check, so null is accepted and a later call simply replaces
	 * the earlier region. Every setter here behaves the same way.
	 */
	public void setAccessoryTL(TextureRegion accessoryTL) {
		this.accessoryTL = accessoryTL;
	}

	public TextureRegion getAccessoryTR() {
		return accessoryTR;
	}

	public void setAccessoryTR(TextureRegion accessoryTR) {
		this.accessoryTR = accessoryTR;
	}

	public TextureRegion getAccessoryTC() {
		return accessoryTC;
	}

	public void setAccessoryTC(TextureRegion accessoryTC) {
		this.accessoryTC = accessoryTC;
	}

	public TextureRegion getAccessoryBL() {
		return accessoryBL;
	}

	public void setAccessoryBL(TextureRegion accessoryBL) {
		this.accessoryBL = accessoryBL;
	}

	public TextureRegion getAccessoryBR() {
		return accessoryBR;
	}

	public void setAccessoryBR(TextureRegion accessoryBR) {
		this.accessoryBR = accessoryBR;
	}

	public TextureRegion getAccessoryBC() {
		return accessoryBC;
	}

	public void setAccessoryBC(TextureRegion accessoryBC) {
		this.accessoryBC = accessoryBC;
	}

	public TextureRegion getCongaL1() {
		return congaL1;
	}

	public void setCongaL1(TextureRegion congaL1) {
		this.congaL1 = congaL1;
	}

	public TextureRegion getCongaL2() {
		return congaL2;
	}

	public void setCongaL2(TextureRegion congaL2) {
		this.congaL2 = congaL2;
	}

	public TextureRegion getCongaL3() {
		return congaL3;
	}

	public void setCongaL3(TextureRegion congaL3) {
		this.congaL3 = congaL3;
	}

	public TextureRegion getCongaR1() {
		return congaR1;
	}

	public void setCongaR1(TextureRegion congaR1) {
		this.congaR1 = congaR1;
	}

	public TextureRegion getCongaR2() {
		return congaR2;
	}

	public void setCongaR2(TextureRegion congaR2) {
		this.congaR2 = congaR2;
	}

	public TextureRegion getCongaR3() {
		return congaR3;
	}

	public void setCongaR3(TextureRegion congaR3) {
		this.congaR3 = congaR3;
	}

	public TextureRegion getBackground() {
		return background;
	}

	public void setBackground(TextureRegion background) {
		this.background = background;
	}

	public TextureRegion getSquare() {
		return square;
	}

	public void setSquare(TextureRegion square) {
		this.square = square;
	}

	/**
	 * These are declared after the background and square accessors rather than beside their plain
	 * accessory pairs. They read and write only the Bright fields.
	 */
	public TextureRegion getAccessoryTLBright() {
		return accessoryTLBright;
	}

	public void setAccessoryTLBright(TextureRegion accessoryTLBright) {
		this.accessoryTLBright = accessoryTLBright;
	}

	public TextureRegion getAccessoryTRBright() {
		return accessoryTRBright;
	}

	public void setAccessoryTRBright(TextureRegion accessoryTRBright) {
		this.accessoryTRBright = accessoryTRBright;
	}

	public TextureRegion getAccessoryTCBright() {
		return accessoryTCBright;
	}

	public void setAccessoryTCBright(TextureRegion accessoryTCBright) {
		this.accessoryTCBright = accessoryTCBright;
	}

	public TextureRegion getAccessoryBLBright() {
		return accessoryBLBright;
	}

	public void setAccessoryBLBright(TextureRegion accessoryBLBright) {
		this.accessoryBLBright = accessoryBLBright;
	}

	public TextureRegion getAccessoryBRBright() {
		return accessoryBRBright;
	}

	public void setAccessoryBRBright(TextureRegion accessoryBRBright) {
		this.accessoryBRBright = accessoryBRBright;
	}

	public TextureRegion getAccessoryBCBright() {
		return accessoryBCBright;
	}

	public void setAccessoryBCBright(TextureRegion accessoryBCBright) {
		this.accessoryBCBright = accessoryBCBright;
	}

	/**
	 * The bongo accessors mirror the conga ones: indices 1 to 3 per side, each a plain field read
	 * or write.
	 */
	public TextureRegion getBongoL1() {
		return bongoL1;
	}

	public void setBongoL1(TextureRegion bongoL1) {
		this.bongoL1 = bongoL1;
	}

	public TextureRegion getBongoL2() {
		return bongoL2;
	}

	public void setBongoL2(TextureRegion bongoL2) {
		this.bongoL2 = bongoL2;
	}

	public TextureRegion getBongoL3() {
		return bongoL3;
	}

	public void setBongoL3(TextureRegion bongoL3) {
		this.bongoL3 = bongoL3;
	}

	public TextureRegion getBongoR1() {
		return bongoR1;
	}

	public void setBongoR1(TextureRegion bongoR1) {
		this.bongoR1 = bongoR1;
	}

	public TextureRegion getBongoR2() {
		return bongoR2;
	}

	public void setBongoR2(TextureRegion bongoR2) {
		this.bongoR2 = bongoR2;
	}

	public TextureRegion getBongoR3() {
		return bongoR3;
	}

	public void setBongoR3(TextureRegion bongoR3) {
		this.bongoR3 = bongoR3;
	}

}
