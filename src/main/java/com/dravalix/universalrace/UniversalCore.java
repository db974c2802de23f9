/*
 * The libGDX application entry point: it keeps the two platform bridges handed to the constructor,
 * loads ten texture atlases in create() and caches named regions from them in public fields, then
 * shows the loading screen. Other classes reach the shared graphics, settings and sound through
 * this object, since Properties, SoundClass and LoadingScreen are each built with a reference to
 * it. The lifecycle order matters: the region fields are null until create() has run, they stay
 * usable only until dispose() frees the atlases, and render() must keep delegating to Game so the
 * active screen is drawn.
 */
package com.dravalix.universalrace;

import Prop.Properties;
import Prop.SoundClass;

import Screens.GameScreen;
import Screens.LoadingScreen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * Extends Game, so libGDX calls create() once when the application starts, render() every frame
 * and dispose() when it closes, and the current screen is switched with setScreen.
 */
public class UniversalCore extends Game {
	/**
	 * Only stores references here; no files or textures are touched, because asset loading waits
	 * for create(), when Gdx.files and the graphics context are available.
	 */
	public UniversalCore(ActionResolver actionResolver, GameInterface GI){
		this.actionResolver = actionResolver;
		// The field named game holds the GameInterface argument; it is a separate object from the
		// Game superclass that this class itself extends.
		game = GI;
	}
	/**
	 * Assigned at the end of create() and used as the first screen shown.
	 */
	LoadingScreen loadingScreen;
	/**
	 * Not assigned anywhere in this class, so it starts as null until other code sets it.
	 */
	public GameScreen gameScreen;

	/**
	 * Starts at 0; this class neither reads nor changes it, so any meaning comes from the code
	 * that uses it.
	 */
	public int GPGSshown = 0;
	public ActionResolver actionResolver;
	public GameInterface game;

	/**
	 * Each AtlasRegion field below is null until create() fills it, and each one points into a
	 * texture page owned by its atlas, so a region is drawable only while that atlas has not been
	 * disposed.
	 */
	public TextureAtlas Interface;
	public AtlasRegion Coin;
	public AtlasRegion CoinPackDash;
	public AtlasRegion CoinsBalance;
	public AtlasRegion CoinsPack;
	public AtlasRegion CrashScreenLayer;
	public AtlasRegion ExitButtonCrashScreen;
	public AtlasRegion ExitButtonPauseScreen;
	public AtlasRegion Facebook;
	public AtlasRegion FirstCollisionDash;
	public AtlasRegion FuelDash;
	public AtlasRegion GameBar;
	public AtlasRegion HealthDash;
	public AtlasRegion HighScore;
	public AtlasRegion MainBackground;
	public AtlasRegion MainEarth;
	public AtlasRegion MainExit;
	public AtlasRegion MainGooglePlay;
	public AtlasRegion MainLogo;
	public AtlasRegion MainMenuButton;
	public AtlasRegion MainSoundOff;
	public AtlasRegion MainSoundOn;
	public AtlasRegion MainStore;
	public AtlasRegion MainSun;
	public AtlasRegion PauseButton;
	public AtlasRegion PauseScreenLayer;
	public AtlasRegion RestartButtonCrashScreen;
	public AtlasRegion RestartButtonPauseScreen;
	public AtlasRegion ShieldDash;
	public AtlasRegion SoundOffButtonCrashScreen;
	public AtlasRegion SoundOffButtonPauseScreen;
	public AtlasRegion SoundOnButtonCrashScreen;
	public AtlasRegion SoundOnButtonPauseScreen;
	public AtlasRegion SpeedDash;
	public AtlasRegion StoreBackGroundSelect;
	public AtlasRegion StoreBackGroundUnselect;
	public AtlasRegion StoreButtonCrashScreen;
	public AtlasRegion StoreButtonInUse;
	public AtlasRegion ContinueButtonPauseScreen;
	public AtlasRegion StoreButtonUse;
	public AtlasRegion StoreButtonWatchVideo;
	public AtlasRegion StoreCoinsItem;
	public AtlasRegion StoreCoinsSelect;
	public AtlasRegion StoreCoinsUnselect;
	public AtlasRegion StoreExplorer;
	public AtlasRegion StoreFirstCollisionItem;
	public AtlasRegion StoreFlash;
	public AtlasRegion StoreIconEarth;
	public AtlasRegion StoreIconMars;
	public AtlasRegion StoreIconMercury;
	public AtlasRegion StoreIconNeptune;
	public AtlasRegion StoreIconVenus;
	public AtlasRegion StoreItemLayer;
	public AtlasRegion StoreMainLayer;
	public AtlasRegion StoreRanger;
	public AtlasRegion StoreRocket;
	public AtlasRegion StoreRocketSelect;
	public AtlasRegion StoreRocketUnselect;
	public AtlasRegion StoreShieldSecondsItem;
	public AtlasRegion StoreSkillsSelect;
	public AtlasRegion StoreSkillsUnselect;
	public AtlasRegion StoreSpeedItem;
	public AtlasRegion StoreStalker;
	public AtlasRegion StoreTitle;
	public AtlasRegion Vk;
	public AtlasRegion Transparent;
	public AtlasRegion SwipeHelp;
	public AtlasRegion ShareStart;
	public AtlasRegion CrashShare;

	/**
	 * These three regions come from the Interface atlas too, and are looked up at the end of that
	 * block in create().
	 */
	public AtlasRegion Fuel;
	public AtlasRegion TopStart;
	public AtlasRegion WatchStart;

	/**
	 * Atlas for background layers; its eight regions are looked up right after the Interface
	 * block.
	 */
	public TextureAtlas Backgrounds;
	public AtlasRegion Cloud;
	public AtlasRegion CloudMassive;
	public AtlasRegion SpaceEarth;
	public AtlasRegion SpaceMars;
	public AtlasRegion SpaceMercury;
	public AtlasRegion SpaceNeptune;
	public AtlasRegion SpaceVenus;
	public AtlasRegion Stars;

	/**
	 * Three asteroid regions, all taken from one atlas, so drawing them shares that atlas's
	 * texture pages.
	 */
	public TextureAtlas Asteroids;
	public AtlasRegion AsteroidAlpha;
	public AtlasRegion AsteroidBeta;
	public AtlasRegion AsteroidGamma;

	/**
	 * Planet regions, kept apart from the background regions of the same planets, which live in
	 * the Backgrounds atlas.
	 */
	public TextureAtlas Planets;
	public AtlasRegion Earth;
	public AtlasRegion Mars;
	public AtlasRegion Mercury;
	public AtlasRegion Neptune;
	public AtlasRegion Venus;

	/**
	 * Rocket frames come in two sets of six, Original and Transparent; each field's numeric suffix
	 * matches the region name without the underscore, so RocketOriginal_3 is filled from
	 * "RocketOriginal3".
	 */
	public TextureAtlas Rocket;
	public AtlasRegion RocketOriginal_1;
	public AtlasRegion RocketOriginal_2;
	public AtlasRegion RocketOriginal_3;
	public AtlasRegion RocketOriginal_4;
	public AtlasRegion RocketOriginal_5;
	public AtlasRegion RocketOriginal_6;
	public AtlasRegion RocketTransparent_1;
	public AtlasRegion RocketTransparent_2;
	public AtlasRegion RocketTransparent_3;
	public AtlasRegion RocketTransparent_4;
	public AtlasRegion RocketTransparent_5;
	public AtlasRegion RocketTransparent_6;

	/**
	 * Explorer, Ranger, Flash and Stalker follow the same layout as Rocket: one atlas each, with
	 * six Original and six Transparent frames whose names drop the underscore.
	 */
	public TextureAtlas Explorer;
	public AtlasRegion ExplorerOriginal_1;
	public AtlasRegion ExplorerOriginal_2;
	public AtlasRegion ExplorerOriginal_3;
	public AtlasRegion ExplorerOriginal_4;
	public AtlasRegion ExplorerOriginal_5;
	public AtlasRegion ExplorerOriginal_6;
	public AtlasRegion ExplorerTransparent_1;
	public AtlasRegion ExplorerTransparent_2;
	public AtlasRegion ExplorerTransparent_3;
	public AtlasRegion ExplorerTransparent_4;
	public AtlasRegion ExplorerTransparent_5;
	public AtlasRegion ExplorerTransparent_6;

	public TextureAtlas Ranger;
	public AtlasRegion RangerOriginal_1;
	public AtlasRegion RangerOriginal_2;
	public AtlasRegion RangerOriginal_3;
	public AtlasRegion RangerOriginal_4;
	public AtlasRegion RangerOriginal_5;
	public AtlasRegion RangerOriginal_6;
	public AtlasRegion RangerTransparent_1;
	public AtlasRegion RangerTransparent_2;
	public AtlasRegion RangerTransparent_3;
	public AtlasRegion RangerTransparent_4;
	public AtlasRegion RangerTransparent_5;
	public AtlasRegion RangerTransparent_6;

	public TextureAtlas Flash;
	public AtlasRegion FlashOriginal_1;
	public AtlasRegion FlashOriginal_2;
	public AtlasRegion FlashOriginal_3;
	public AtlasRegion FlashOriginal_4;
	public AtlasRegion FlashOriginal_5;
	public AtlasRegion FlashOriginal_6;
	public AtlasRegion FlashTransparent_1;
	public AtlasRegion FlashTransparent_2;
	public AtlasRegion FlashTransparent_3;
	public AtlasRegion FlashTransparent_4;
	public AtlasRegion FlashTransparent_5;
	public AtlasRegion FlashTransparent_6;

	public TextureAtlas Stalker;
	public AtlasRegion StalkerOriginal_1;
	public AtlasRegion StalkerOriginal_2;
	public AtlasRegion StalkerOriginal_3;
	public AtlasRegion StalkerOriginal_4;
	public AtlasRegion StalkerOriginal_5;
	public AtlasRegion StalkerOriginal_6;
	public AtlasRegion StalkerTransparent_1;
	public AtlasRegion StalkerTransparent_2;
	public AtlasRegion StalkerTransparent_3;
	public AtlasRegion StalkerTransparent_4;
	public AtlasRegion StalkerTransparent_5;
	public AtlasRegion StalkerTransparent_6;

	/**
	 * Two logo regions, loaded last among the atlases in create().
	 */
	public TextureAtlas Logo;
	public AtlasRegion DravaLixLogo;
	public AtlasRegion PoweredLibGdx;

	/**
	 * Both are built at the start of create(), before any atlas is loaded.
	 */
	public Properties properties;
	public SoundClass soundClass;

	@Override
	public void create () {
		// Runs before every atlas is loaded, so if the Properties or SoundClass constructor read
		// one of this object's region fields, it would see null at that point.
		properties = new Properties(this);
		soundClass = new SoundClass(this);

		// The path is resolved against the application's internal assets, and the constructor
		// loads the atlas's page textures at once; if the file is missing, construction throws and
		// create() stops before any later atlas or the loading screen is set up.
		Interface = new TextureAtlas(Gdx.files.internal("textures/URInterface/URInterface.atlas"));
		// findRegion searches the atlas by exact name and returns null when no region matches, so
		// a misspelt name only fails later, when the null field is drawn.
		Coin = Interface.findRegion("Coin");
		CoinPackDash = Interface.findRegion("CoinPackDash");
		CoinsBalance = Interface.findRegion("CoinsBalance");
		CoinsPack = Interface.findRegion("CoinsPack");
		CrashScreenLayer = Interface.findRegion("CrashScreenLayer");
		ExitButtonCrashScreen = Interface.findRegion("ExitButtonCrashScreen");
		ExitButtonPauseScreen = Interface.findRegion("ExitButtonPauseScreen");
		Facebook = Interface.findRegion("Facebook");
		FirstCollisionDash = Interface.findRegion("FirstCollisionDash");
		FuelDash = Interface.findRegion("FuelDash");
		GameBar = Interface.findRegion("GameBar");
		HealthDash = Interface.findRegion("HealthDash");
		HighScore = Interface.findRegion("HighScore");
		MainBackground = Interface.findRegion("MainBackground");
		MainEarth = Interface.findRegion("MainEarth");
		MainExit = Interface.findRegion("MainExit");
		MainGooglePlay = Interface.findRegion("MainGooglePlay");
		MainLogo = Interface.findRegion("MainLogo");
		MainMenuButton = Interface.findRegion("MainMenuButton");
		MainSoundOff = Interface.findRegion("MainSoundOff");
		MainSoundOn = Interface.findRegion("MainSoundOn");
		MainStore = Interface.findRegion("MainStore");
		MainSun = Interface.findRegion("MainSun");
		PauseButton = Interface.findRegion("PauseButton");
		PauseScreenLayer = Interface.findRegion("PauseScreenLayer");
		RestartButtonCrashScreen = Interface.findRegion("RestartButtonCrashScreen");
		RestartButtonPauseScreen = Interface.findRegion("RestartButtonPauseScreen");
		ShieldDash = Interface.findRegion("ShieldDash");
		SoundOffButtonCrashScreen = Interface.findRegion("SoundOffButtonCrashScreen");
		SoundOffButtonPauseScreen = Interface.findRegion("SoundOffButtonPauseScreen");
		SoundOnButtonCrashScreen = Interface.findRegion("SoundOnButtonCrashScreen");
		SoundOnButtonPauseScreen = Interface.findRegion("SoundOnButtonPauseScreen");
		SpeedDash = Interface.findRegion("SpeedDash");
		StoreBackGroundSelect = Interface.findRegion("StoreBackGroundSelect");
		StoreBackGroundUnselect = Interface.findRegion("StoreBackGroundUnselect");
		StoreButtonCrashScreen = Interface.findRegion("StoreButtonCrashScreen");
		StoreButtonInUse = Interface.findRegion("StoreButtonInUse");
		ContinueButtonPauseScreen = Interface.findRegion("ContinueButtonPauseScreen");
		StoreButtonUse = Interface.findRegion("StoreButtonUse");
		StoreButtonWatchVideo = Interface.findRegion("StoreButtonWatchVideo");
		StoreCoinsItem = Interface.findRegion("StoreCoinsItem");
		StoreCoinsSelect = Interface.findRegion("StoreCoinsSelect");
		StoreCoinsUnselect = Interface.findRegion("StoreCoinsUnselect");
		StoreExplorer = Interface.findRegion("StoreExplorer");
		StoreFirstCollisionItem = Interface.findRegion("StoreFirstCollisionItem");
		StoreFlash = Interface.findRegion("StoreFlash");
		StoreIconEarth = Interface.findRegion("StoreIconEarth");
		StoreIconMars = Interface.findRegion("StoreIconMars");
		StoreIconMercury = Interface.findRegion("StoreIconMercury");
		StoreIconNeptune = Interface.findRegion("StoreIconNeptune");
		StoreIconVenus = Interface.findRegion("StoreIconVenus");
		StoreItemLayer = Interface.findRegion("StoreItemLayer");
		StoreMainLayer = Interface.findRegion("StoreMainLayer");
		StoreRanger = Interface.findRegion("StoreRanger");
		StoreRocket = Interface.findRegion("StoreRocket");
		StoreRocketSelect = Interface.findRegion("StoreRocketSelect");
		StoreRocketUnselect = Interface.findRegion("StoreRocketUnselect");
		StoreShieldSecondsItem = Interface.findRegion("StoreShieldSecondsItem");
		StoreSkillsSelect = Interface.findRegion("StoreSkillsSelect");
		StoreSkillsUnselect = Interface.findRegion("StoreSkillsUnselect");
		StoreSpeedItem = Interface.findRegion("StoreSpeedItem");
		StoreStalker = Interface.findRegion("StoreStalker");
		StoreTitle = Interface.findRegion("StoreTitle");
		Vk = Interface.findRegion("Vk");
		Transparent = Interface.findRegion("Transparent");
		SwipeHelp = Interface.findRegion("SwipeHelp");
		ShareStart = Interface.findRegion("ShareStart");
		CrashShare = Interface.findRegion("CrashShare");
		// These three are declared after the rest of the Interface fields and are looked up in
		// that same order.
		Fuel = Interface.findRegion("Fuel");
		TopStart = Interface.findRegion("TopStart");
		WatchStart = Interface.findRegion("WatchStart");


		// Cloud, star and per-planet space backgrounds all come from this one atlas.
		Backgrounds = new TextureAtlas(Gdx.files.internal("textures/URBackground/URBackground.atlas"));
		Cloud = Backgrounds.findRegion("Cloud");
		CloudMassive = Backgrounds.findRegion("CloudMassive");
		SpaceEarth = Backgrounds.findRegion("SpaceEarth");
		SpaceMars = Backgrounds.findRegion("SpaceMars");
		SpaceMercury = Backgrounds.findRegion("SpaceMercury");
		SpaceNeptune = Backgrounds.findRegion("SpaceNeptune");
		SpaceVenus = Backgrounds.findRegion("SpaceVenus");
		Stars = Backgrounds.findRegion("Stars");

		// The field names repeat the region names exactly, so no name mapping is needed here.
		Asteroids = new TextureAtlas(Gdx.files.internal("textures/URAsteroids/URAsteroids.atlas"));
        AsteroidAlpha = Asteroids.findRegion("AsteroidAlpha");
        AsteroidBeta = Asteroids.findRegion("AsteroidBeta");
        AsteroidGamma = Asteroids.findRegion("AsteroidGamma");

		// The region names are the bare planet names, unlike the Space-prefixed names used for the
		// backgrounds.
		Planets = new TextureAtlas(Gdx.files.internal("textures/URPlanets/URPlanets.atlas"));
		Earth = Planets.findRegion("Earth");
		Mars = Planets.findRegion("Mars");
		Mercury = Planets.findRegion("Mercury");
		Neptune = Planets.findRegion("Neptune");
		Venus = Planets.findRegion("Venus");

		Rocket = new TextureAtlas(Gdx.files.internal("textures/URRocket/URRocket.atlas"));
		// Original frames 1 to 6 come first, then Transparent frames 1 to 6; a renamed region in
		// the atlas file leaves the matching field null, not the load itself failing.
		RocketOriginal_1 = Rocket.findRegion("RocketOriginal1");
		RocketOriginal_2 = Rocket.findRegion("RocketOriginal2");
		RocketOriginal_3 = Rocket.findRegion("RocketOriginal3");
		RocketOriginal_4 = Rocket.findRegion("RocketOriginal4");
		RocketOriginal_5 = Rocket.findRegion("RocketOriginal5");
		RocketOriginal_6 = Rocket.findRegion("RocketOriginal6");
		RocketTransparent_1 = Rocket.findRegion("RocketTransparent1");
		RocketTransparent_2 = Rocket.findRegion("RocketTransparent2");
		RocketTransparent_3 = Rocket.findRegion("RocketTransparent3");
		RocketTransparent_4 = Rocket.findRegion("RocketTransparent4");
		RocketTransparent_5 = Rocket.findRegion("RocketTransparent5");
		RocketTransparent_6 = Rocket.findRegion("RocketTransparent6");

		// Same twelve-frame pattern as Rocket; the only change is the atlas path and the name
		// prefix.
		Explorer = new TextureAtlas(Gdx.files.internal("textures/URExplorer/URExplorer.atlas"));
		ExplorerOriginal_1 = Explorer.findRegion("ExplorerOriginal1");
		ExplorerOriginal_2 = Explorer.findRegion("ExplorerOriginal2");
		ExplorerOriginal_3 = Explorer.findRegion("ExplorerOriginal3");
		ExplorerOriginal_4 = Explorer.findRegion("ExplorerOriginal4");
		ExplorerOriginal_5 = Explorer.findRegion("ExplorerOriginal5");
		ExplorerOriginal_6 = Explorer.findRegion("ExplorerOriginal6");
		ExplorerTransparent_1 = Explorer.findRegion("ExplorerTransparent1");
		ExplorerTransparent_2 = Explorer.findRegion("ExplorerTransparent2");
		ExplorerTransparent_3 = Explorer.findRegion("ExplorerTransparent3");
		ExplorerTransparent_4 = Explorer.findRegion("ExplorerTransparent4");
		ExplorerTransparent_5 = Explorer.findRegion("ExplorerTransparent5");
		ExplorerTransparent_6 = Explorer.findRegion("ExplorerTransparent6");

		// Same twelve-frame pattern, with the Ranger prefix.
		Ranger = new TextureAtlas(Gdx.files.internal("textures/URRanger/URRanger.atlas"));
		RangerOriginal_1 = Ranger.findRegion("RangerOriginal1");
		RangerOriginal_2 = Ranger.findRegion("RangerOriginal2");
		RangerOriginal_3 = Ranger.findRegion("RangerOriginal3");
		RangerOriginal_4 = Ranger.findRegion("RangerOriginal4");
		RangerOriginal_5 = Ranger.findRegion("RangerOriginal5");
		RangerOriginal_6 = Ranger.findRegion("RangerOriginal6");
		RangerTransparent_1 = Ranger.findRegion("RangerTransparent1");
		RangerTransparent_2 = Ranger.findRegion("RangerTransparent2");
		RangerTransparent_3 = Ranger.findRegion("RangerTransparent3");
		RangerTransparent_4 = Ranger.findRegion("RangerTransparent4");
		RangerTransparent_5 = Ranger.findRegion("RangerTransparent5");
		RangerTransparent_6 = Ranger.findRegion("RangerTransparent6");

		// Same twelve-frame pattern, with the Flash prefix.
		Flash = new TextureAtlas(Gdx.files.internal("textures/URFlash/URFlash.atlas"));
		FlashOriginal_1 = Flash.findRegion("FlashOriginal1");
		FlashOriginal_2 = Flash.findRegion("FlashOriginal2");
		FlashOriginal_3 = Flash.findRegion("FlashOriginal3");
		FlashOriginal_4 = Flash.findRegion("FlashOriginal4");
		FlashOriginal_5 = Flash.findRegion("FlashOriginal5");
		FlashOriginal_6 = Flash.findRegion("FlashOriginal6");
		FlashTransparent_1 = Flash.findRegion("FlashTransparent1");
		FlashTransparent_2 = Flash.findRegion("FlashTransparent2");
		FlashTransparent_3 = Flash.findRegion("FlashTransparent3");
		FlashTransparent_4 = Flash.findRegion("FlashTransparent4");
		FlashTransparent_5 = Flash.findRegion("FlashTransparent5");
		FlashTransparent_6 = Flash.findRegion("FlashTransparent6");

		// Same twelve-frame pattern, with the Stalker prefix.
		Stalker = new TextureAtlas(Gdx.files.internal("textures/URStalker/URStalker.atlas"));
		StalkerOriginal_1 = Stalker.findRegion("StalkerOriginal1");
		StalkerOriginal_2 = Stalker.findRegion("StalkerOriginal2");
		StalkerOriginal_3 = Stalker.findRegion("StalkerOriginal3");
		StalkerOriginal_4 = Stalker.findRegion("StalkerOriginal4");
		StalkerOriginal_5 = Stalker.findRegion("StalkerOriginal5");
		StalkerOriginal_6 = Stalker.findRegion("StalkerOriginal6");
		StalkerTransparent_1 = Stalker.findRegion("StalkerTransparent1");
		StalkerTransparent_2 = Stalker.findRegion("StalkerTransparent2");
		StalkerTransparent_3 = Stalker.findRegion("StalkerTransparent3");
		StalkerTransparent_4 = Stalker.findRegion("StalkerTransparent4");
		StalkerTransparent_5 = Stalker.findRegion("StalkerTransparent5");
		StalkerTransparent_6 = Stalker.findRegion("StalkerTransparent6");

		// Loaded last, so every other atlas already exists by the time the loading screen is
		// created.
		Logo = new TextureAtlas(Gdx.files.internal("textures/URLogo/URLogo.atlas"));
		DravaLixLogo = Logo.findRegion("DravaLixLogo");
		PoweredLibGdx = Logo.findRegion("PoweredLibGdx");

		// Created only after every atlas and region field has been filled, so the loading screen
		// can read any of them from its constructor onward.
		loadingScreen = new LoadingScreen(this);
		// Game.setScreen calls show() and then resize() on the new screen; there is no earlier
		// screen to hide at this point.
		setScreen(loadingScreen);
	}

	/**
	 * Game.render forwards the frame's delta time to the current screen's render, so dropping this
	 * call to super.render would leave the screen blank.
	 */
	@Override
	public void render () { super.render(); }

	/** Frees the textures of every atlas when the application is closed or destroyed. */
	@Override
	public void dispose () {
		// Game.dispose only hides the current screen; it does not dispose it. Calling it first
		// lets the screen stop drawing before the textures behind its regions are freed.
		super.dispose();
		// Each atlas disposes the textures it loaded, after which every region field taken from it
		// points at freed textures and must not be drawn again.
		Interface.dispose();
		Backgrounds.dispose();
		Asteroids.dispose();
		Planets.dispose();
		Rocket.dispose();
		Explorer.dispose();
		Ranger.dispose();
		Flash.dispose();
		Stalker.dispose();
		Logo.dispose();
	}


}
