/*
 * Gson model for the whole payload: a config object plus a list of content entries, along with a
 * static builder of a fixed fallback list. setData returns this so it can be chained after
 * construction, for example new ModelData().setData(getDefaultData()). getDefaultData builds a
 * fresh list on each call, so a caller may change the returned list without affecting later calls.
 */
package golem.mods.forminecraftpe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ModelData {

    @SerializedName("config")
    @Expose
    private ModelConfig config;
    /**
     * Null until Gson fills it from the data key or setData is called.
     */
    @SerializedName("data")
    @Expose
    private List<ModelDatum> data = null;

    public ModelConfig getConfig() {
        return config;
    }

    public void setConfig(ModelConfig config) {
        this.config = config;
    }

    public List<ModelDatum> getData() {
        return data;
    }

    /**
     * Returns this instead of void, so a ModelData can be built and filled in one expression.
     */
    public ModelData setData(List<ModelDatum> data) {
        this.data = data;
        return this;
    }


    /**
     * Builds a new ArrayList on every call, with ten entries in a fixed order. Each entry has only
     * a title and description set, and every other ModelDatum field keeps its default.
     */
    public static List<ModelDatum> getDefaultData() {
        List<ModelDatum> data = new ArrayList<>();

        // Each entry follows the same pattern: create, set the title, set the description, add.
        // The order of the add calls, not the variable names, decides positions in the returned
        // list.
        ModelDatum item1 = new ModelDatum();
        item1.setTitle("Security 2 Mod");
        item1.setDescription("Security 2 adds several blocks and items which can\u00a0be used to\u00a0make your creations more secure. For example, you can set up keypads to make certain areas only accessible by players with a certain clearance level (also known as the ones who got the right key cards).\u00a0Our\u00a0examples further down are quite basic usage areas so feel free to use the blocks in any way you find possible.Oh yes, and it works for 0.14+ (and below)! Creator: ,Keypad Block The Keypad Block transmits a redstone signal when triggered. A common usage is to set it up next to an iron door. Then tap on the Keypad Block to set a passcode (one number). In this case I had it set it to 5. Now to open the door tap on the\u00a0Keypad Block and enter the passcode (in this case 5) and it will open the door. To close the door repeat the process. Keypad Block\u00a0(236) \u2013 7 iron ingots + 1 redstone + 1 paperKey Card Block This block transmits a redstone signal if it\u2019s triggered. It can only be triggered by someone who use a\u00a0Key Card which have the same passcode which the Key Card Block is set to use. Tap on the Key Card Block to set the passcode. In this case I set it to 8.\u00a0Next you need to get your hands on a Key Card and\u00a0then use it to tap on the ground to set the\u00a0passcode to 8. As long as a Key Card with the same passcode is used to open the door you will be granted access and it will open. Key Card (620) \u2013 3 iron ingots + 1 redstone + 5 papers Key Card Block (237) \u2013 7 iron ingots + 1 emerald + 1 paperBarrier Blocks The Barrier Block Activator can\u00a0disable/enable barrier blocks. Barrier Block Activator (238) \u2013 6 iron ingots + 1 glowstone dust + 1 redstone + 1 glass block Barrier Block (239) \u2013 8 obsidians + 1 redstone Barrier Block Zero (240) \u2013 6 iron ingotsChest Lock Place a Chest Lock block next to a chest.\u00a0Tap on the block to lock or unlock the chest. The chest can only be opened as long as the Chest Lock is disabled. Chest Lock (241) \u2013 4 iron ingots + 1 redstone + 4 gold ingotsReset Card The Reset Card can be used for resetting Key Card blocks and other blocks. Reset Card\u00a0(621) \u2013 3 iron ingots + 1 redstone + 1 gunpowders + 4 papers");

        // Index 0 in the returned list.
        data.add(item1);

        ModelDatum item2 = new ModelDatum();
        // The version number is part of the title text only; nothing here parses it.
        item2.setTitle("Battle Axes Mod for Minecraft PE 0.12.1");
        // This description contains no escapes and is plain ASCII throughout.
        item2.setDescription("Battle Axes Mod is a creative and special mod which was made by AxeCrafter77.It is about weapons in Minecraft PE.You will have many new kinds of Axes with this mod.All of them are also new and amazing.It includes from Wood to Emerald.All Battle Axes are are Craftable with Vanilla Minecraft Items.And this mod.And it can only be activated in Creative mode.Our forces are damage of a kind quite, so you can easily destroy your opponents.Have it you will not be afraid of your enemies.You can find it in your creative inventory. Battle AxesAuthor:AxeCrafter77 Download");

        // Index 1.
        data.add(item2);

        ModelDatum item3 = new ModelDatum();
        item3.setTitle("Debug Mode (like PC!)");
        item3.setDescription("In Minecraft for PC there have always been a debug menu accessible through the\u00a0F3\u00a0button. It has been there forever and was never removed but could have been just as well. A lot of people have found that option incredibly helpful in order to navigate through the map but also find out about different information about the world they are currently in.As you may know Minecraft PE does not have a debug mode built in by default and the Mojang developers have\u00a0even said themselves that this was not going to happen anytime in the future because to them it\u2019s more like a tool for the developers of the game and not for the players. This mod changes all that as it adds very simple\u00a0information about your coordinates and more in the top left corner when toggled on.\u00a0It\u2019s a really simple mod in terms of functionality but does a very good job at giving a debug mode as it\u2019s supposed to. Definitely worth the download if you\u00a0have missed this feature in Minecraft Pocket Edition. Features X, Y, Z coordinates LL = lightlevel at\u00a0your location GM = gamemode B = biome you are in PE = the entity you are looking at. -1 means you aren\u2019t looking at one PB = the block you are looking at. -1 means you aren\u2019t looking at one");

        // Index 2.
        data.add(item3);

        ModelDatum item4 = new ModelDatum();
        item4.setTitle("Edit Sign Mod for Minecraft PE 0.13.0");
        item4.setDescription("Edit Sign Mod is a great mod which was made by \u00a0signwriter101.I sure that this mod is so necessary with those who like clearly delimited.This mod is about features in Minecraft PE.It adds a new tool to the game.Its features allow you to edit documents with signs through a user interface easy to use graphics.Press down your finger on the screen, first aiming at the air, and then at the sign.And then will appear a button on the bottom-right corner.You tap on the button and graphic user interface will appear.Will have some options for you choose and type. Edit SignAuthor:signwriter101 Download");

        // Index 3.
        data.add(item4);

        ModelDatum item5 = new ModelDatum();
        item5.setTitle("Tiny Player Addon");
        item5.setDescription("The Tiny Player Addon reduces the size of the player\u00a0to that of an ant.\u00a0It\u2019s really cool because you\u00a0will\u00a0be able to\u00a0walk through passages where previously would have been impossible. However,\u00a0there is one\u00a0big flaw and that is the point of view, but hopefully that\u2019s something which could be fixed in\u00a0a future Minecraft PE update.Creator:\u00a0,How does it work? The player\u00a0is now the smallest\u00a0entity in Minecraft. Not even the silverfish can compare in size. You will still have the same physical powers though. A huge flaw is that the point of view (both in third person and first person) doesn\u2019t fit the size of the player. I\u2019ve seen similar addons before and none of them have been able to fix this issue. This means that it might require an update of the actual modding capabilities\u00a0in order to allow this change for\u00a0an addon. Third person view is recommended for the best experience.Building a house has never been easier since you don\u2019t need as much space anymore.It might be fun to combine with the ! InstallationActivate the pack for a world in-game");

        // Index 4.
        data.add(item5);

        // This entry lands at index 5, directly after the item5 entry, because the list position
        // comes only from the add order.
        ModelDatum item7 = new ModelDatum();
        item7.setTitle("Ice Castle Map for Minecraft PE");
        item7.setDescription("Introduction to the\u00a0Ice Castle Map for Minecraft PE The Ice Castle Map for Minecraft PE offers Minecraft players with an alluring castle. \u00a0This castle is\u00a0located at the deep forests of Minecraft, which gives it a bit of necessary mystery. The landscape is covered with ice and the color of the castle is blue. As you walk into the castle, you will realize that the castle is quite big since there are many rooms and floors in this castle. The rooms are huge and give you a felling of an ancient castle. Some images from the Ice Castle Map for Minecraft PE\u00a0");

        // Index 5.
        data.add(item7);

        ModelDatum item8 = new ModelDatum();
        item8.setTitle("Village House Install Mod for Minecraft PE 0.13.0");
        // Plain ASCII, with no escapes.
        item8.setDescription("Village House Install Mod is a wide and clean mod which was created by HouseBuilderX.It is about construction in Minecraft PE.This mod provides you a new item which about house.It is Village House.For build villager house you could touch on another block.You may not have pets and other members you have in your world in the same village.They may be living together.It will create a vivid landscape and fun.This new item was available in your inventory. Village House InstallVillage House InstallVillage House InstallAuthor:HouseBuilderX Download");

        // Index 6.
        data.add(item8);

        ModelDatum item9 = new ModelDatum();
        // Parentheses and a plus sign are kept literally in the title; no formatting is applied to
        // it.
        item9.setTitle("Illusionist Addon (1.1.0.8+ Only!)");
        item9.setDescription("The Illusioner is a new mob which will be added inand . Most of the features in this addon are based on the information the creator has been able to gather from that wiki page. Anyways, this is an addon which will replace two of the mobs in-game with the Illusioner.Creator: ,\u00a0 How does it work? It\u2019s the Vindicator and the Evoker which\u00a0are replaced by the Illusioner. As a result, you will be able to find them spawning in\u00a0.The Illusioner is\u00a0hostile by default and\u00a0will chase players, try to blind them and then kill them.\u00a0In other words, he\u2019s an evil maniac.Installation Important:\u00a0This addon is limited to 1.1.0.8 beta users only.Activate the packs for a world in-game");

        // Index 7.
        data.add(item9);

        ModelDatum item10 = new ModelDatum();
        // Square brackets in the title are plain characters, stored as written.
        item10.setTitle("Mega Dropper Halloween [Minigame] Map For MCPE 0.12.1");
        item10.setDescription("Do you know the popular Mega Dropper map series? Mega Dropper Halloween is a part in this series and detail it\u2019s the fourth map. In this map you will be explored five levels, will have some difficult but if you are good player so overcome it is very easy. It\u2019s nonetheless a great minigame with jaw-dropping levels to experience. It\u2019s also more difficult than the previous maps. The ultimate goal is to collect all the keys to unlock the door to the freezer where Dr. Finkel Fracken has been locked up. It\u2019s getting cold in there.. you better hurry up! Your mission is unlock the door to the freezer where Dr. Finkel Fracken is stuck and need rescue. At the bottom of each level there is a little bit of water. Your objective is to fall safely down to the bottom and land in the water. If you survive the fall there will be a chest at the bottom with a key (also known as a sand block). Screenshots:\u00a0 Mega Dropper HalloweenMega Dropper HalloweenMega Dropper HalloweenMega Dropper HalloweenMega Dropper Halloween\u00a0 Author:\u00a0MapMakersCrew Download:");

        // Index 8.
        data.add(item10);

        ModelDatum item11 = new ModelDatum();
        item11.setTitle("WaterDungeonPE Mod for Minecraft PE 0.11.0");
        item11.setDescription("WaterDungeonPE Mod is a mod which mainly about the underwater world.It is influenced by Water Dungeon Mod in Minecraft PC.It will make your world look more vivid.The almost player also don\u2019t find out about the underwater world.Whenever player meets water such as a lake, they also use items for paving up to crossing.So this mod was born.WaterDungeonPE Mod adds a tool for spawning mods in water.They spawned only using the Guardian spawn egg.They are very kind and beautiful.They will not attack but if you attack them, will have some special effects happen. Item IDs: Spawn Guardian (505) Spawn Elder Guardian (506) WaterDungeonPEWaterDungeonPEAuthor:\u00a0AquaModder Download:");

        // Index 9, the last entry.
        data.add(item11);

        // The returned list is mutable and owned by the caller, and its size is 10.
        return data;
    }

}
