/* Stand-in for the engine's Entity (written for this project; keeps the tree and what a renderer would read, draws nothing). */
package org.andengine.c;

import java.util.ArrayList;

import org.andengine.c.a.EntityModifier;

public class a_2 implements c_2 {
	/** x and y: where the anchor sits in the parent's frame, whose origin is the parent's lower-left corner. */
	protected float y;
	protected float z;
	private float width;
	private float height;
	private float anchorX = 0.5f;
	private float anchorY = 0.5f;
	private float scale = 1;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private boolean disposed;
	private int tag;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<>();
	private final ArrayList<EntityModifier> modifiers = new ArrayList<>();

	public a_2() {
	}

	protected a_2(float pX, float pY, float pWidth, float pHeight) {
		y = pX;
		z = pY;
		width = pWidth;
		height = pHeight;
	}

	protected void setSize(float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	@Override
	public float A() {
		return y;
	}

	@Override
	public float B() {
		return z;
	}

	@Override
	public float C() {
		return width;
	}

	@Override
	public float E() {
		return height;
	}

	@Override
	public void c(float pX, float pY) {
		y = pX;
		z = pY;
	}

	public void c(float pX) {
		y = pX;
	}

	/** Sets the anchor: (0.5, 0.5) is the centre, (0, 0) the lower-left corner. */
	public void j(float pAnchorX, float pAnchorY) {
		anchorX = pAnchorX;
		anchorY = pAnchorY;
	}

	/** Sets the tag. */
	public void c(int pTag) {
		tag = pTag;
	}

	public int y() {
		return tag;
	}

	/** Sets ignore-update. */
	public void c(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	/** Sets the scale, about the centre. */
	public void e(float pScale) {
		scale = pScale;
	}

	public float getScaleX() {
		return scale;
	}

	public void f(float pAlpha) {
		alpha = pAlpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void a(float pRed, float pGreen, float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public void a(org.andengine.e.a.c.a pColor) {
		a(pColor.red, pColor.green, pColor.blue);
		alpha = pColor.alpha;
	}

	public void b(boolean pVisible) {
		visible = pVisible;
	}

	public boolean v() {
		return visible;
	}

	public boolean w() {
		return parent != null;
	}

	public int J() {
		return children.size();
	}

	public c_2 d(int pIndex) {
		return children.get(pIndex);
	}

	/** Attaches the child last; a child that has a parent is moved here. */
	@Override
	public void b(c_2 pChild) {
		a_2 child = (a_2) pChild;
		// The engine throws IllegalStateException instead when the child already has a parent.
		child.K();
		children.add(child);
		child.parent = this;
	}

	/** Detaches the child; does nothing if it is not a child of this entity. */
	public void c(c_2 pChild) {
		if (pChild != null && children.remove(pChild)) {
			((a_2) pChild).parent = null;
		}
	}

	public void K() {
		if (parent != null) {
			parent.c(this);
		}
	}

	public void L() {
		for (a_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** Disposes: only marks it, nothing is held that needs freeing. */
	public void e() {
		disposed = true;
	}

	public void a(EntityModifier pModifier) {
		modifiers.add(pModifier);
	}

	public void b(EntityModifier pModifier) {
		modifiers.remove(pModifier);
	}

	/** Touch hook, called with local coordinates; true when handled. */
	@Override
	public boolean a(org.andengine.input.a.a_2 pEvent, float pLocalX, float pLocalY) {
		return false;
	}

	/** Updates this entity unless it ignores updates. */
	public final void update(float pSecondsElapsed) {
		if (!ignoreUpdate) {
			b(pSecondsElapsed);
		}
	}

	/** Per-frame hook: runs the modifiers, then updates the children. */
	protected void b(float pSecondsElapsed) {
		for (EntityModifier modifier : new ArrayList<>(modifiers)) {
			if (modifiers.contains(modifier) && modifier.update(pSecondsElapsed, this)) {
				modifiers.remove(modifier);
			}
		}
		for (a_2 child : new ArrayList<>(children)) {
			if (child.parent == this) {
				child.update(pSecondsElapsed);
			}
		}
	}

	/** Maps a point of the root's parent frame (the camera) into this entity's frame: origin at its lower-left corner, unscaled. */
	public final float[] sceneToLocal(float pX, float pY) {
		float[] point = parent == null ? new float[] {pX, pY} : parent.sceneToLocal(pX, pY);
		point[0] = (point[0] - y + anchorX * width - width / 2) / scale + width / 2;
		point[1] = (point[1] - z + anchorY * height - height / 2) / scale + height / 2;
		return point;
	}

	/** True when this entity and all its ancestors are visible. */
	public final boolean isShown() {
		return visible && (parent == null || parent.isShown());
	}
}
