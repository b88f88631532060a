package io.github.taltanix;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Static values filled by Reload and read directly by other classes. They hold nothing until
 * Reload has run, which onEnable does first.
 */
public class CoinsConfig {

    public static int min;
    public static int max;
    public static int startingamount;
    public static String prefix;
    public static String give;
    public static String receive;
    public static String take;
    public static String set;
    public static String checkOthers;
    public static String checkSelf;
    public static String pay;
    public static final String adminpermission = "divinecoins.admin";
    public static String reload;
    public static String coinstitle;
    public static boolean guienabled;
    public static int guisize;
    public static String fillborderitemgui;
    public static String fillborderitemnamegui;
    public static boolean shopenabled;
    public static String shoptitle;
    public static int shopsize;
    public static String shopborderItem;
    public static String shopborderName;

    /**
     * getString returns null for a key missing from both config.yml and the bundled defaults. The
     * message fields are later used with replace.
     */
    public static void Reload() {

        Main.getInstance().reloadConfig();//Reloads config.yml from disk

        FileConfiguration config = Main.getInstance().getConfig();//Get the config.yml

        // CheckCorrect accepts an amount from min up to, but not including, max. With min 10 and
        // max 1000, 10 and 999 pass, while 9 and 1000 are rejected.
        min = config.getInt("Economy.min-payment");//Min amount you can send/get/pay/take
        max = config.getInt("Economy.max-payment");//Max amount you can send/get/pay/take
        startingamount = config.getInt("Economy.starting-amount");

        //General prefix used in all messages
        prefix = config.getString("Messages.prefix");

        //Messages
        give = config.getString("Messages.give");
        receive = config.getString("Messages.receive");
        take = config.getString("Messages.take");
        set = config.getString("Messages.set");
        checkOthers = config.getString("Messages.check-others");
        checkSelf = config.getString("Messages.check-self");
        reload = config.getString("Messages.reload");
        pay = config.getString("Messages.pay");


        coinstitle = config.getString("GUI.Main-Menu.title");

        guienabled = config.getBoolean("GUI.enabled");//If false the menu won't open
        guisize = config.getInt("GUI.Main-Menu.size");
        if (guisize < 1 || guisize > 6) guisize = 3;//Max size is 6, min is 1. In case it has an invalid value it defaults to 3.
        fillborderitemgui = config.getString("GUI.Main-Menu.fill-border-with-item");//What item for border ? (Fills the border with this item)
        fillborderitemnamegui = config.getString("GUI.Main-Menu.fill-item-name");//What is gonna be the name of the item you use?

        shopenabled = config.getBoolean("GUI.Shop-Menu.enabled");
        shopsize = config.getInt("GUI.Shop-Menu.size");
        // Same 1 to 6 range as the main menu. A value of 0 or 9 falls back to 3.
        if (shopsize < 1 || shopsize > 6) shopsize = 3;
        shoptitle = config.getString("GUI.Shop-Menu.title");//What title will the GUI have?
        shopborderItem = config.getString("GUI.Shop-Menu.fill-border-with-item");//What item for border ? (Fills the border with this item)
        shopborderName = config.getString("GUI.Shop-Menu.fill-item-name");//What is gonna be the name of the item you use?

    }
}
