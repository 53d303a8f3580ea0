/*
 * Builds one ball from the attributes of a parsed XML element, for the GameScene it was created
 * with. Every call reads x, y, velocity, type and kind. When type is "ball", kind picks which
 * BaseBall subclass to construct, and the spawn and divide kinds read extra attributes and pass
 * them to setup. The new ball gets its speed, is added to game.updatables and is returned. Any
 * other type yields null.
 */
package com.seltebex.movingball.scene3;

import com.seltebex.movingball.ball.BaseBall;
import com.seltebex.movingball.ball.DivideBall;
import com.seltebex.movingball.ball.NormalBall;
import com.seltebex.movingball.ball.SmallBall;
import com.seltebex.movingball.ball.SpawnBall;
import com.seltebex.movingball.ball.TinyBall;
import org.andengine.c.c_2;
import org.andengine.e.e_2;
import org.andengine.e.f.a_2;
import org.xml.sax.Attributes;

class BallEntityLoader extends a_2<org.andengine.e.f.b.a> {
    /**
     * Scene whose vertexBufferManager, activity and physicsWorld every ball is built with, and
     * whose updatables list receives each new ball.
     */
    final GameScene game;

    BallEntityLoader(GameScene game, String... names) {
        super(names);
        this.game = game;
    }

    @Override
    public c_2 a(String entityName,
            c_2 parent,
            Attributes attributes,
            org.andengine.e.f.b.a data) {
        // These five attributes are read for every element, whatever its type, before type is
        // checked.
        int x = e_2.c(attributes, "x");
        int y = e_2.c(attributes, "y");
        float velocity = e_2.d(attributes, "velocity");
        String type = e_2.a(attributes, "type");
        String kind = e_2.a(attributes, "kind");

        c_2 entity = null;
        if (type.equals("ball")) {
            BaseBall ball = null;
            // Kind must be exactly one of normal, small, spawn, divide or tiny. Any other value,
            // including one differing only in case, throws IllegalArgumentException instead of
            // skipping the element.
            if (kind.equals("normal")) {
                ball = new NormalBall(x, y, game.vertexBufferManager, game.activity, game.physicsWorld, game);
            }
            else if (kind.equals("small")) {
                ball = new SmallBall(x, y, game.vertexBufferManager, game.activity, game.physicsWorld, game);
            }
            else if (kind.equals("spawn")) {
                // Spawn and divide balls need three more attributes each; these are read before
                // construction and applied through setup right after it.
                int spawnTime = e_2.c(attributes, "spawnTime");
                int spawnCountPerTime = e_2.c(attributes, "spawnCountPerTime");
                float spawnEggBallVelocity = e_2.d(attributes, "spawnEggBallVelocity");
                ball = new SpawnBall(x, y, game.vertexBufferManager, game.activity, game.physicsWorld, game);
                ((SpawnBall)ball).setup(spawnTime, spawnCountPerTime, spawnEggBallVelocity);
            }
            else if (kind.equals("divide")) {
                int smallBallCount = e_2.c(attributes, "divideSmallBallCount");
                float percentDivideTime = e_2.d(attributes, "percentDivideTime");
                float divideSmallBallVelocity = e_2.d(attributes, "divideSmallBallVelocity");
                ball = new DivideBall(x, y, game.vertexBufferManager, game.activity, game.physicsWorld, game);
                ((DivideBall)ball).setup(smallBallCount, percentDivideTime, divideSmallBallVelocity);
            }
            else if (kind.equals("tiny")) {
                ball = new TinyBall(x, y, game.vertexBufferManager, game.activity, game.physicsWorld, game);
            }
            else
                throw new IllegalArgumentException();
            if (ball != null) {
                // Speed comes from the shared velocity attribute for every kind, and is set after
                // any kind-specific setup.
                ball.setSpeed(velocity);

                game.updatables.add(ball);

                entity = ball;
            }
        }

        return entity;
    }
}
