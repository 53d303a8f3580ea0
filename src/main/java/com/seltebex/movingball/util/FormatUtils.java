/*
 * Static helpers: a random pick from an int array, view intents that prefer an installed app over
 * a web link, zero-padding, and grid direction vectors. directionVector maps ids 1 to 8 to step
 * offsets, and directionsFor groups them into sets of two, four or eight fresh vectors.
 */
package com.seltebex.movingball.util;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.math.Vector2;
import com.seltebex.movingball.GameActivity;
import com.seltebex.movingball.R;

import java.util.Random;
import java.util.Vector;

public class FormatUtils {
	/**
	 * One Random shared by all calls; an empty array makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	private static Random random = new Random();

	public static int pickRandom(int[] choices) {
		return choices[random.nextInt(choices.length)];
	}

	public static Intent createFacebookIntent(GameActivity activity) {
		Intent intent;
		// If getPackageInfo finds the named package the app link resource is used; any exception,
		// including NameNotFoundException, falls back to the web link resource.
		try {
			activity.getPackageManager().getPackageInfo(
					"com.facebook.katana", 0);
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse(activity.getString(R.string.facebook_app_link)));
		} catch (Exception e) {
			intent = new Intent("android.intent.action.VIEW",
					Uri.parse(activity.getString(R.string.facebook_web_link)));
		}
		return intent;
	}

	public static String formatTwoDigits(int value) {
		// Only values below 10 get a leading zero: 7 becomes "07", while 12 stays "12".
		return (value < 10 ? "0" : "") + value;
	}

	private static Vector diagonalDirections() {
		Vector result = new Vector();

		result.add(directionVector(2));
		result.add(directionVector(4));

		return result;
	}

	private static Vector cardinalDirections() {
		Vector result = new Vector();

		result.add(directionVector(1));
		result.add(directionVector(3));
		result.add(directionVector(5));
		result.add(directionVector(7));

		return result;
	}

	/**
	 * 2 gives (1, 1) and (1, -1); 4 gives the four axis steps; 8 and every other id give all
	 * eight.
	 */
	public static Vector directionsFor(int directionId) {
		switch (directionId) {
		case 2: // diagonal
			return diagonalDirections();
		case 4: // cardinal
			return cardinalDirections();
		case 8: // all eight
		default:
			return allDirections();
		}
	}

	private static Vector allDirections() {
		Vector result = new Vector();

		result.add(directionVector(1));
		result.add(directionVector(2));
		result.add(directionVector(3));
		result.add(directionVector(4));
		result.add(directionVector(5));
		result.add(directionVector(6));
		result.add(directionVector(7));
		result.add(directionVector(8));

		return result;
	}

	public static Intent createGooglePlayIntent(GameActivity activity) {
		Intent intent;
		try {
			activity.getPackageManager().getPackageInfo("com.android.vending",
					0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity
					.getString(R.string.google_play_app_link)));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity
					.getString(R.string.google_play_web_link)));
		}
		return intent;
	}

	// directions are numbered clockwise, starting at north
	public static Vector2 directionVector(int directionId) {
		// A new Vector2 per call, so callers may change it freely. Diagonals have length √2, e.g.
		// id 6 gives (-1, -1); unknown ids give (1, 1), the same as id 2.
		Vector2 result = new Vector2();
		switch (directionId) {
		case 1:
			result.set(0, 1);
			break;
		case 2:
			result.set(1, 1);
			break;
		case 3:
			result.set(1, 0);
			break;
		case 4:
			result.set(1, -1);
			break;
		case 5:
			result.set(0, -1);
			break;
		case 6:
			result.set(-1, -1);
			break;
		case 7:
			result.set(-1, 0);
			break;
		case 8:
			result.set(-1, 1);
			break;
		default:
			result.set(1, 1);
		}
		return result;
	}
}
