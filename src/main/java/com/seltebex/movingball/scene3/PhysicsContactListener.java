/*
 * Box2D contact callbacks that turn collisions between bricks and balls into game effects. Both
 * begin and end ignore bodies without user data and treat all other user data as BodyUserData.
 * Once game.matchesPair accepts the pair as brick and ball, fixture A's entity is used as the
 * Brick and fixture B's as the ball. Begin marks type 2 bricks as hit and reports each matched
 * contact to game.board. End clears the hit flag, or, for other brick types, normalizes the ball's
 * velocity.
 */
package com.seltebex.movingball.scene3;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.seltebex.movingball.ball.BaseBall;
import com.seltebex.movingball.ball.DivideBall;
import com.seltebex.movingball.brick.Brick;
import com.seltebex.movingball.game.BodyUserData;

class PhysicsContactListener implements ContactListener {
    final GameScene game;

    PhysicsContactListener(GameScene game) {
        this.game = game;
    }

    @Override
    public void beginContact(Contact contact) {

        final Body a = contact.getFixtureA().getBody();
        final Body b = contact.getFixtureB().getBody();

        Object objA = a.getUserData();
        Object objB = b.getUserData();
        // Any non-null user data must be a BodyUserData, or the casts below fail.
        if (objA == null || objB == null)
            return;

        final BodyUserData dataA = (BodyUserData)objA;
        final BodyUserData dataB = (BodyUserData)objB;


        if (game.matchesPair(dataA, dataB, "brick", "ball")) {
            Brick brick = (Brick)dataA.getEntity();

            // A type 2 brick's hit flag is true from beginContact until endContact for that brick.
            if (brick.getType() == 2) {
                brick.setHit(true);

                // A divide ball touching a type 2 brick records it with addTouchedBrick, both on
                // begin and on end contact.
                if (dataB.getKind().equals("divide")) {
                    DivideBall ball = (DivideBall)dataB.getEntity();
                    ball.addTouchedBrick(brick);
                }
            }

            // Every matched brick-ball contact reaches board.onBrickHit, whatever the brick's
            // type.
            game.board.onBrickHit(brick);
        }
    }

    @Override
    public void endContact(Contact contact) {
        final Body a = contact.getFixtureA().getBody();
        final Body b = contact.getFixtureB().getBody();

        Object objA = a.getUserData();
        Object objB = b.getUserData();
        if (objA == null || objB == null)
            return;

        final BodyUserData dataA = (BodyUserData)objA;
        final BodyUserData dataB = (BodyUserData)objB;


        if (game.matchesPair(dataA, dataB, "brick", "ball")) {
            Brick brick = (Brick)dataA.getEntity();
            // dataB's entity is cast to BaseBall before the type check, so the ball side must be a
            // BaseBall even for type 2 bricks.
            BaseBall ball = (BaseBall)dataB.getEntity();

            if (brick.getType() == 2) {
                brick.setHit(false);

                if (dataB.getKind().equals("divide")) {
                    DivideBall divideBall = (DivideBall)ball;
                    divideBall.addTouchedBrick(brick);
                }
            }
            else {
                // Only contacts with bricks other than type 2 reset the ball's speed through
                // normalizeVelocity when they end.
                ball.normalizeVelocity();
            }
        }
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {}

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {}
}
