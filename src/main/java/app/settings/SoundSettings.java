/*
 * Holds sound and music volumes and mute flags backed by the given n store. The constructor reads
 * all four keys at once, passing 1f and false as fallbacks, and save() writes them back before
 * flushing.
 */
package app.settings;

import b.a.a.n;

public abstract class SoundSettings {
	public boolean musicMuted;
	public boolean soundMuted;
	public float soundVolume;
	public float musicVolume;

	private n preferences;


	public SoundSettings(n pref) {
		preferences = pref;
		load();
	}

	private void load() {
		soundVolume = preferences.a("sm.soundVol", 1f);
		musicVolume = preferences.a("sm.musicVol", 1f);
		soundMuted = preferences.a("sm.muteSound", false);
		musicMuted = preferences.a("sm.muteMusic", false);
	}
	
	public void save() {
		preferences.b("sm.soundVol", soundVolume);
		preferences.b("sm.musicVol", musicVolume);
		preferences.b("sm.muteSound", soundMuted);
		preferences.b("sm.muteMusic", musicMuted);
		preferences.flush();
	}

}
