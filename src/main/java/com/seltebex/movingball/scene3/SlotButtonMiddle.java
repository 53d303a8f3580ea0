/*
 * Slot button that, before the base touch handling, gives EntityHelper.handleTouch this button,
 * the scene's slotIconTwo label, 1, 0.8f and the event. initButtons builds slotTwo, the slot with
 * confirmButtonId, from this class.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.util.EntityHelper;

import org.andengine.input.a.a_2;

class SlotButtonMiddle extends org.andengine.c.e.d {
    final MainMenuScene scene;

    SlotButtonMiddle(MainMenuScene scene, float x, float y, org.andengine.opengl.c.d.c region,
                     org.andengine.opengl.d.e vertexBuffer) {
        super(x, y, region, vertexBuffer);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float touchX, float touchY) {
        EntityHelper.handleTouch(this, scene.slotIconTwo, 1, 0.8f, event, touchX, touchY);
        return super.a(event, touchX,
                touchY);
    }

}
