/*
 * Checks Properties and SoundClass through a started core on the headless fixture. The tests cover
 * four things: the save file's line order survives a load and a write, each rocket gets its stats,
 * hits follow the free-hit and shield rules, and switching sound off silences every sound.
 */
package Prop;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import Screens.GameFixture;
import org.junit.Test;

public class PropertiesTest {
    /**
     * A fresh fixture for each test, whose constructor deletes the save directory.
     */
    GameFixture fixture = new GameFixture();
    Properties properties;

    Properties start() {
        fixture.start();
        return properties = fixture.core.properties;
    }

    @Test
    public void saveFileRoundTripsInItsOrder() throws Exception {
        start();
        // Seventeen values, one per line with no trailing newline; Coins is the 7th and Score the
        // last.
        int[] values = {2, 1, 1, 3, 4, 5, 600, 3, 1, 8, 9, 10, 11, 1, 1, 4, 1700};
        StringBuilder file = new StringBuilder();
        for (int value : values) file.append(file.length() == 0 ? "" : "\n").append(value);
        com.badlogic.gdx.Gdx.files.external(".Universal/Save.save").writeString(file.toString(), false);
        properties.loadFromFile();
        // Deleting the file makes saved() read only what writeInFile produces.
        com.badlogic.gdx.Gdx.files.external(".Universal/Save.save").delete();
        properties.writeInFile();
        assertEquals(file.toString(), fixture.saved());
        assertEquals(600, properties.Coins);
        assertEquals(1700, properties.Score);
    }

    @Test
    public void loadPropGivesEachRocketItsStats() {
        start();
        // Pairs of health and speed for rockets 1 to 5, with the matching realSpeed in the next
        // array.
        int[][] stats = {{3, 1}, {3, 5}, {4, 5}, {4, 10}, {5, 10}};
        float[] realSpeeds = {2f, 1.8f, 1.8f, 1.3f, 1.3f};
        for (int rocket = 1; rocket <= 5; rocket++) {
            properties.CurrentRocket = rocket;
            // Fuel is zeroed so that the 99 afterwards shows loadProp refills it.
            properties.Fuel = 0;
            properties.loadProp();
            assertEquals(stats[rocket - 1][0], properties.HealthPoint);
            assertEquals(stats[rocket - 1][1], properties.Speed);
            assertEquals(realSpeeds[rocket - 1], properties.realSpeed, 0);
            assertEquals(99, properties.Fuel);
        }
    }

    @Test
    public void collisionTakesTheFreeFirstHitThenHealth() {
        start().HealthPoint = 3;
        properties.FirstCollision = 1;
        properties.checkCollision();
        assertEquals(3, properties.HealthPoint);
        // The first hit costs nothing and doesn't vibrate; the second takes one health point and
        // vibrates for 100 ms, as summed by the fixture.
        assertEquals(0, fixture.vibrated);
        properties.checkCollision();
        assertEquals(2, properties.HealthPoint);
        assertEquals(100, fixture.vibrated);
    }

    @Test
    public void collisionIsHarmlessWhileTheShieldLasts() {
        start().HealthPoint = 3;
        properties.CollisionFiftySec = 1;
        properties.checkCollision();
        assertEquals(3, properties.HealthPoint);
        // Once the shield time is over, a hit takes health and clears the bought shield.
        properties.EndOfShieldTime = true;
        properties.checkCollision();
        assertEquals(2, properties.HealthPoint);
        assertEquals(0, properties.CollisionFiftySec);
    }

    @Test
    public void switchSoundStopsAndStartsTheMusicAndNothingPlaysWhileOff() {
        start();
        SoundClass sound = fixture.core.soundClass;
        // Sound starts on, so this switch turns it off. The short sounds are checked through their
        // play(float) call, and the crash sound through play().
        sound.switchSound();
        sound.playMainTheme();
        sound.playRocketSound();
        sound.playClickSound();
        sound.playCoinSound();
        sound.playCrashSound();
        sound.playFuelSound();
        verify(sound.backgroundMusic).stop();
        verify(sound.mainTheme, never()).play();
        verify(sound.rocketSound, never()).play();
        for (String file : new String[]{"click.mp3", "coin.mp3", "fuel.mp3"}) {
            verify(fixture.<Sound>audio(file), never()).play(anyFloat());
        }
        verify(fixture.<Sound>audio("crash.mp3"), never()).play();
        sound.switchSound();
        // Switching back on starts the menu music again.
        verify(fixture.<Music>audio("background_music.mp3")).play();
    }
}
