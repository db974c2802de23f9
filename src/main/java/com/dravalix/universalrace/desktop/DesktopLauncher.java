package com.dravalix.universalrace.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.dravalix.universalrace.UniversalCore;

/**
 * Desktop start on libGDX's LWJGL3 backend: a portrait window with the game, for machines where
 * the Android start has no screen. It needs a display (or Xvfb).
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Universal Race");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new UniversalCore(new DesktopActionResolver(), new DesktopGameInterface()), config);
	}
}
