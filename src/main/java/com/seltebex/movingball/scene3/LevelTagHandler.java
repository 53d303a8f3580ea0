/*
 * Tag handler for the level file that answers every matching tag with the game scene itself. The
 * overload taking the base loader type casts the loader to the subtype and delegates, so both
 * paths return the scene.
 */
package com.seltebex.movingball.scene3;

import org.andengine.c.c_2;
import org.andengine.e.f.a_2;
import org.xml.sax.Attributes;

class LevelTagHandler extends a_2 {
    LevelTagHandler(final GameScene scene, String... tagNames) {
        super(tagNames);
        this.scene = scene;
    }

    public c_2 a(String tagName, c_2 parent, Attributes attributes, org.andengine.e.f.b.a entityloader) {
        return scene;
    }

    @Override
    public c_2 a(String pTagName, c_2 pParent, Attributes pAttributes, org.andengine.e.f.c entityloader) {
        return a(pTagName, pParent, pAttributes, (org.andengine.e.f.b.a) entityloader);
    }

    final GameScene scene;
}
