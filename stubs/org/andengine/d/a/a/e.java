/* Stand-in for the engine's PhysicsWorld, written for this project (a real Box2D World; 32 pixels per metre). */
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.andengine.b.b.IUpdateHandler;

/**
 * Steps a Box2D world each update by the time elapsed and then moves every connected entity to its
 * body. Bodies destroyed while the world is stepping (from a contact callback) are destroyed right
 * after the step. After e() (dispose) every call does nothing.
 */
public class e implements IUpdateHandler {
	static final float PIXELS_PER_METRE = 32f;

	private final World world;
	private final int velocityIterations;
	private final int positionIterations;
	private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();
	/** Bodies made through this world and not yet destroyed. */
	private final Set<Body> bodies = Collections.newSetFromMap(new IdentityHashMap<>());
	private final List<Body> destroyAfterStep = new ArrayList<>();
	private boolean stepping;
	private boolean disposed;

	protected e(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		this.world = new World(pGravity, pAllowSleep);
		this.velocityIterations = pVelocityIterations;
		this.positionIterations = pPositionIterations;
	}

	public void a(final ContactListener pContactListener) {
		if (!this.disposed) {
			this.world.setContactListener(pContactListener);
		}
	}

	/** Registers a connector. */
	public void a(final b pConnector) {
		if (!this.disposed && pConnector != null) {
			this.connectors.add(pConnector);
		}
	}

	/** Unregisters a connector. */
	public void b(final b pConnector) {
		this.connectors.remove(pConnector);
	}

	/** Destroys a body; a body already destroyed, or not made by this world, is ignored. */
	public void a(final Body pBody) {
		if (this.disposed || !this.bodies.remove(pBody)) {
			return;
		}
		// A body destroyed mid-step is destroyed after the step here, unlike the engine's
		// PhysicsWorld, which destroys it at once.
		if (this.stepping || this.world.isLocked()) {
			this.destroyAfterStep.add(pBody);
		} else {
			this.world.destroyBody(pBody);
		}
	}

	/** The registered connectors. */
	public PhysicsConnectorManager a() {
		return this.connectors;
	}

	/** Unregisters every connector. */
	public void d() {
		this.connectors.clear();
	}

	/** Clears the forces on every body. */
	public void b() {
		if (!this.disposed) {
			this.world.clearForces();
		}
	}

	/** Resets the stepping (see reset()). */
	public void c() {
		this.reset();
	}

	/** Disposes the Box2D world and every body in it. */
	public void e() {
		if (this.disposed) {
			return;
		}
		this.disposed = true;
		this.connectors.clear();
		this.bodies.clear();
		this.destroyAfterStep.clear();
		this.world.dispose();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Zero or negative elapsed time skips the step and the connector update here, unlike the
		// engine's PhysicsWorld, which steps on every update.
		if (pSecondsElapsed > 0) {
			this.step(pSecondsElapsed);
			this.updateConnectors();
		}
	}

	@Override
	public void reset() {
	}

	/** One world step, then the destruction of bodies that were destroyed during it. */
	protected void step(final float pSeconds) {
		if (this.disposed) {
			return;
		}
		this.stepping = true;
		try {
			this.world.step(pSeconds, this.velocityIterations, this.positionIterations);
		} finally {
			this.stepping = false;
		}
		if (!this.disposed && !this.destroyAfterStep.isEmpty()) {
			final List<Body> doomed = new ArrayList<>(this.destroyAfterStep);
			this.destroyAfterStep.clear();
			for (final Body body : doomed) {
				this.world.destroyBody(body);
			}
		}
	}

	/** Moves every connected entity to its body; connectors of destroyed bodies are skipped. */
	protected void updateConnectors() {
		if (this.disposed) {
			return;
		}
		for (final b connector : this.connectors.snapshot()) {
			if (this.bodies.contains(connector.a())) {
				connector.update();
			}
		}
	}

	/** A new body. */
	Body createBody(final BodyDef pBodyDef) {
		final Body body = this.world.createBody(pBodyDef);
		this.bodies.add(body);
		return body;
	}
}
