/*
 * Counts game.times down by one per callback, rewriting timesText and placing it at x = 400 -
 * C()/2, y = 430. At zero, each call runs checkLevelResult, and negative values do nothing.
 */
package com.seltebex.movingball.scene3;

class CountdownTickListener implements org.andengine.b.b.b.a {
    final GameScene game;

    CountdownTickListener(GameScene game) {
        this.game = game;
    }

    @Override
    public void a(org.andengine.b.b.b.b pTimerHandler) {
        if (game.times == 0) {
            game.checkLevelResult();
        }
        else if (game.times > 0) {
            game.times--;
            game.timesText.a(String.valueOf(game.times));
            game.timesText.c(400f - game.timesText.C() / 2f, 430f);
        }
    }
}
