/*
 * Boots the real UniversalCore without a window by filling Gdx's statics with the headless file
 * system and mocks before create is called. Each audio load returns a new mock, kept by file name
 * for later checks. Every input processor a screen sets is caught, so tap, touch and key can call
 * it directly. start, menu and race chain together: each runs the one before it, then renders on
 * to the next screen.
 */
package Screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.dravalix.universalrace.ActionResolver;
import com.dravalix.universalrace.GameInterface;
import com.dravalix.universalrace.UniversalCore;

import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The real UniversalCore on libGDX's headless backend, with a 480x800 screen, a GL that compiles
 * every shader, recorded sounds, and touches sent where a player would touch.
 */
public class GameFixture {
    /**
     * Mocked platform services, so tests can verify ad, share and Play Games calls.
     */
    public final ActionResolver resolver = mock(ActionResolver.class);
    public final GameInterface gameInterface = mock(GameInterface.class);
    public final UniversalCore core = new UniversalCore(resolver, gameInterface);
    /**
     * Maps a file name to the mock made when that file was loaded; loading the same file again
     * replaces the entry.
     */
    public final Map<String, Object> audio = new HashMap<>();
    public InputProcessor input;
    public int vibrated;
    public float delta = 1 / 60f;

    static {
        GdxNativesLoader.load();
    }

    public GameFixture() {
        Gdx.app = mock(Application.class);
        Gdx.net = mock(Net.class);
        Gdx.files = new HeadlessFiles();
        // Each fixture starts without a save file.
        Gdx.files.external(".Universal").deleteDirectory();
        Gdx.audio = mock(Audio.class);
        Answer<Object> record = invocation -> {
            // A mock of the called method's return type, so newMusic yields a Music and newSound a
            // Sound.
            Object played = mock(invocation.getMethod().getReturnType());
            audio.put(((FileHandle) invocation.getArgument(0)).name(), played);
            return played;
        };
        when(Gdx.audio.newMusic(any())).thenAnswer(record);
        when(Gdx.audio.newSound(any())).thenAnswer(record);
        Gdx.input = new MockInput() {
            @Override
            public void setInputProcessor(InputProcessor processor) {
                // Keeps the latest processor, so input goes to whichever screen set it last.
                input = processor;
            }

            @Override
            public void vibrate(int milliseconds) {
                // Sums the vibration milliseconds, so tests read the total.
                vibrated += milliseconds;
            }
        };
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 480;
            }

            @Override
            public int getHeight() {
                return 800;
            }

            @Override
            public float getDeltaTime() {
                // Returns the field, which settle raises for one frame.
                return delta;
            }
        };
        GL20 gl = mock(GL20.class);
        // Every created shader, program and texture gets handle 1.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        Answer<Void> compiled = invocation -> {
            int name = invocation.getArgument(1);
            // Writes 1 as the compile or link status, so the shaders built for the stage and batch
            // pass their checks.
            if (name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS) ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(compiled).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(compiled).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
    }

    @SuppressWarnings("unchecked")
    public <T> T audio(String file) {
        return (T) audio.get(file);
    }

    /** Runs the start up to the loading screen. */
    public LoadingScreen start() {
        core.create();
        return (LoadingScreen) core.getScreen();
    }

    /** Runs the start past the logos to the main menu, its buttons slid in. */
    public StartScreen menu() {
        // timeStart is pushed back so that the following render finds the logo time spent and
        // moves on to the menu.
        start().timeStart -= 4000000000L;
        core.render();
        settle();
        return (StartScreen) core.getScreen();
    }

    public GameScreen race() {
        tap(menu().startBtn);
        return (GameScreen) core.getScreen();
    }

    /** One long frame that finishes every slide. */
    public void settle() {
        delta = 2;
        core.render();
        // Back to a normal 60 fps step for later renders.
        delta = 1 / 60f;
    }

    public void tap(Actor actor) {
        // The centre of the actor in stage coordinates.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Screen y grows downward, so on the 800-high screen stage y maps to 799 - y. Down and up
        // at the same point make a tap, not a swipe.
        touch((int) centre.x, 799 - (int) centre.y, (int) centre.x, 799 - (int) centre.y);
    }

    public void touch(int downX, int downY, int upX, int upY) {
        // Always pointer 0 and button 0.
        input.touchDown(downX, downY, 0, 0);
        input.touchUp(upX, upY, 0, 0);
    }

    public void key(int keycode) {
        input.keyDown(keycode);
    }

    /**
     * Searches depth first in child order and returns the first match, or null if none matches.
     */
    public static <T extends Actor> T find(Group group, Class<T> type) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) return type.cast(actor);
            if (actor instanceof Group) {
                T found = find((Group) actor, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public String saved() {
        // Reads the save file as text; reading fails if no save was written.
        return Gdx.files.external(".Universal/Save.save").readString();
    }
}
