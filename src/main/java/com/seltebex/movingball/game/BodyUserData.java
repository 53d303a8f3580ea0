package com.seltebex.movingball.game;

/**
 * Tag kept as a Box2D body's user data: what the body is ("ball" or "brick"), its kind, and the
 * entity it moves.
 */
public class BodyUserData {

	private String type;
	private String kind;
	private Object entity;

	/**
	 * The fields are set only here and have no setters, so a body's tag never changes once made.
	 */
	public BodyUserData(String type, String kind, Object entity) {
		this.type = type;
		this.kind = kind;
		this.entity = entity;
	}

	public String getType() {
		return type;
	}

	public String getKind() {
		return kind;
	}

	public Object getEntity() {
		return entity;
	}
}
