/*
 * Checks the store screen opened from the menu with a prepared state: Explorer owned and in use as
 * rocket 2, the first-collision skill owned, and 150 coins. Each category button swaps the rows
 * shown, and the buy buttons read BUY, USE or IN USE from that state. A tap either spends coins
 * and saves, selects and saves, or shows a toast.
 */
package Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import Prop.Properties;
import org.junit.Test;

public class StoreScreenTest {
    GameFixture fixture = new GameFixture();
    Properties properties;

    StoreScreen store() {
        StartScreen menu = fixture.menu();
        // The state is set before the store button is tapped, so the store builds its rows from
        // it; settle lets the opening finish before the screen is read.
        properties = fixture.core.properties;
        properties.Explorer = 1;
        properties.CurrentRocket = 2;
        properties.FirstCollision = 1;
        properties.Coins = 150;
        fixture.tap(GameFixture.find(menu.startBtn.getStage().getRoot(), StartScreen.StoreBtn.class));
        fixture.settle();
        return (StoreScreen) fixture.core.getScreen();
    }

    static String label(TextButton button) {
        return button.getText().toString();
    }

    @Test
    public void categoriesFillTheirRowsFromTheSavedState() {
        StoreScreen store = store();
        // Rocket 1 is owned but not current, so it reads USE; rocket 2 is current, so it reads IN
        // USE.
        assertEquals("USE", label(store.buyRocket));
        assertEquals("IN USE", label(store.buyExplorer));
        assertEquals("BUY", label(store.buyStalker));
        fixture.tap(store.planetButton);
        fixture.settle();
        assertEquals("IN USE", label(store.buyEarth));
        assertEquals("BUY", label(store.buyVenus));
        fixture.tap(store.skillButton);
        fixture.settle();
        assertEquals("IN USE", label(store.buyFirstCollision));
        assertEquals("BUY", label(store.buyShield));
        // The coins category puts an ImageButton in the first layer and leaves the second layer
        // empty.
        fixture.tap(store.coinButton);
        fixture.settle();
        assertNotNull(GameFixture.find(store.layerOne, ImageButton.class));
        assertEquals(0, store.layerTwo.getChildren().size);
    }

    @Test
    public void buyTakesThePriceAndSavesOrSaysThereAreTooFewCoins() {
        StoreScreen store = store();
        // 150 coins are too few for the Ranger, so it stays unowned. Venus costs 50, leaving 100
        // coins saved at index 6 and its ownership saved at index 12, and after settle its label
        // reads USE.
        fixture.tap(store.buyRanger);
        verify(fixture.resolver).showToast("Not enough coins to buy.");
        assertEquals(0, properties.Ranger);

        fixture.tap(store.planetButton);
        fixture.settle();
        fixture.tap(store.buyVenus);
        assertEquals(1, properties.Venus);
        assertEquals(100, properties.Coins);
        String[] saved = fixture.saved().split("\n");
        assertEquals("100", saved[6]);
        assertEquals("1", saved[12]);
        fixture.settle();
        assertEquals("USE", label(store.buyVenus));
    }

    @Test
    public void useSelectsAndSavesAndInUseSaysSo() {
        StoreScreen store = store();
        // USE switches the current rocket to 1 and saves it; once the row is rebuilt, tapping the
        // same button toasts that it is already in use.
        fixture.tap(store.buyRocket);
        assertEquals(1, properties.CurrentRocket);
        assertEquals("1", fixture.saved().split("\n")[0]);
        fixture.settle();
        fixture.tap(store.buyRocket);
        verify(fixture.resolver).showToast("You're already using it.");
    }

    @Test
    public void coinsRowVideoAddsFiveCoins() {
        StoreScreen store = store();
        when(fixture.resolver.checkLoadRewardedVideo()).thenReturn(true);
        fixture.tap(store.coinButton);
        fixture.settle();
        // With a video loaded, the coins row's button adds 5 to the 150 coins and saves 155.
        fixture.tap(GameFixture.find(store.layerOne, ImageButton.class));
        assertEquals(155, properties.Coins);
        assertEquals("155", fixture.saved().split("\n")[6]);
    }

    @Test
    public void backReturnsToTheMenu() {
        store();
        fixture.key(Input.Keys.BACK);
        assertTrue(fixture.core.getScreen() instanceof StartScreen);
    }
}
