// Stand-in for an unknown libGDX utils class (engine, obfuscated name k0): the code only calls new k0(), meaning unknown.
package com.badlogic.gdx.utils;

public class k0 {
}
