/*
 * The constant names double as the stored language codes that Strings reads and writes.
 */
package com.seltebex.movingball.manager;

public enum Language {
	vi, en
}
