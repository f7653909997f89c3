// Stand-in for libGDX's ShapeRenderer (obfuscated name q).
package com.badlogic.gdx.graphics.glutils;

public class q extends ShapeRenderer {
}
