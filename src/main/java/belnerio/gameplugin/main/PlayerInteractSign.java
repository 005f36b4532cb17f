/*
 * Handles right-clicks for a two-team castle game. Team choice, class kits and setup state all
 * live in the plugin config. A right-clicked sign's first line picks the action: join attackers
 * (1) or defenders (2), join a random team, go back to the main spawn, or, once the game has
 * started, receive a built-in or config-defined class kit and be teleported to the team base.
 * Players holding the setdefblock permission, or ops, also step through a click counter that
 * records two defense block coordinates. The handler is synchronized because the kit builder keeps
 * its parse buffers and the item being built in instance fields.
 */
package belnerio.gameplugin.main;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class PlayerInteractSign implements Listener {

	/**
	 * Gives access to the config that holds team numbers, class definitions and every spawn
	 * coordinate.
	 */
	public maingame plugin;
	/**
	 * customclasses, klas and enchant are reloaded from the config on each custom-class click;
	 * they are only working copies.
	 */
	public List<String> customclasses, klas, enchant;
	/**
	 * The stack being built for the current custom-class item entry; enchantment branches mutate
	 * it before it is added to the inventory.
	 */
	public ItemStack itemx;
	public Enchantment enchantment;
	/**
	 * Parse buffers for item entries of the form "id[.damage] [amount]". When an entry has no
	 * space or dot, only index 0 is overwritten, so index 1 must already be null; the kit builder
	 * resets it after each use.
	 */
	String[] splitted = new String[2];
	String[] data = new String[2];
	/**
	 * Highest level accepted for the enchantment currently being applied; each enchantment branch
	 * sets it before the level check.
	 */
	public int maxlevelenchant = 1;

	public PlayerInteractSign(maingame instance) {
		plugin = instance;
	}
	
	/**
	 * HIGHEST priority runs this after lower-priority listeners. synchronized lets only one call
	 * at a time touch the shared fields above.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public synchronized void onPlayerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		// Runs for any right-clicked block, signs included, before the sign handling below, so one
		// click can both record a defense block and trigger a sign.
		if (p.hasPermission("castlewars.setdefblock") || p.isOp()) {
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
				getDefBlockLocation(p, event);
			}
		}
		
		if (p.hasPermission("castlewars.interact") || p.isOp()) {
			// the interact permission does not restrict the signs below
		}
		
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// getClickedBlock is non-null for RIGHT_CLICK_BLOCK, and only the two sign materials
			// are cast to Sign.
			if (event.getClickedBlock().getType() == Material.WALL_SIGN || event.getClickedBlock().getType() == Material.SIGN_POST) {
				Sign sign = (Sign) event.getClickedBlock().getState();

				if (sign.getLine(0).equalsIgnoreCase("[Attacker]") || sign.getLine(0).equalsIgnoreCase("[attacker]")) {
					// Coordinates are read as ints from "Attack.x/y/z" in the world named "world";
					// a missing key reads as 0.
					Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Attack.x"),plugin.getConfig().getInt("Attack.y"), plugin.getConfig().getInt("Attack.z"));
					p.teleport(spawn);
					// The team is stored under a top-level key equal to the player's name: 1
					// attacker, 2 defender. It is saved at once so it survives restarts.
					plugin.getConfig().set(p.getName(), 1);
					plugin.saveConfig();
				} else if (sign.getLine(0).equalsIgnoreCase("[Defender]") || sign.getLine(0).equalsIgnoreCase("[defender]")) {
					Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Defend.x"),plugin.getConfig().getInt("Defend.y"), plugin.getConfig().getInt("Defend.z"));
					p.teleport(spawn);
					plugin.getConfig().set(p.getName(), 2);
					plugin.saveConfig();
				} else if (sign.getLine(0).equalsIgnoreCase("[Random]") || sign.getLine(0).equalsIgnoreCase("[random]")) {
					Random random = new Random();
					// nextInt(2) returns 0 or 1 with equal chance, which picks the attacker or the
					// defender path below.
					int i = random.nextInt(2);
					if(i == 0){
						Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Attack.x"),plugin.getConfig().getInt("Attack.y"), plugin.getConfig().getInt("Attack.z"));
						p.teleport(spawn);
						plugin.getConfig().set(p.getName(), 1);
						plugin.saveConfig();
					}else if(i == 1){
						Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Defend.x"),plugin.getConfig().getInt("Defend.y"), plugin.getConfig().getInt("Defend.z"));
						p.teleport(spawn);
						plugin.getConfig().set(p.getName(), 2);
						plugin.saveConfig();
					}
					
				} else if (sign.getLine(0).equalsIgnoreCase("[Select]") || sign.getLine(0).equalsIgnoreCase("[random]")) {
					
					// Sends the player to the "Main" spawn and, if they had a team, removes the
					// name key so class signs report no team.
					Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Main.x"),plugin.getConfig().getInt("Main.y"), plugin.getConfig().getInt("Main.z"));
					p.teleport(spawn);
					if(plugin.getConfig().getInt(p.getName()) == 1 || plugin.getConfig().getInt(p.getName()) == 2){
						plugin.getConfig().set(p.getName(), null);
					}
				} else if((sign.getLine(0).equalsIgnoreCase("[Ranger]") || sign.getLine(0).equalsIgnoreCase("[ranger]")) && plugin.getStartGame()){
						
					ItemStack itembow = new ItemStack(Material.BOW, 1);
					// addEnchantment checks the level against the enchantment's range; the single
					// arrow added below is enough because of Infinity.
					itembow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
					
					if(plugin.getConfig().getInt(p.getName()) == 1){
						p.getInventory().addItem(itembow);
						p.getInventory().addItem(new ItemStack(Material.ARROW, 1));
						// addItemToInventory dyes each leather piece in the team colour: red for
						// attackers, blue for defenders.
						addItemToInventory(Material.LEATHER_LEGGINGS, Color.RED, p);
						addItemToInventory(Material.LEATHER_CHESTPLATE, Color.RED, p);
						addItemToInventory(Material.LEATHER_BOOTS, Color.RED, p);
						addItemToInventory(Material.LEATHER_HELMET, Color.RED, p);
						p.updateInventory();
						// The kit is added first, then the player is sent to the attackers' base
						// from "Attackmain".
						Attackteleport(p);
					}else if(plugin.getConfig().getInt(p.getName()) == 2){
						p.getInventory().addItem(itembow);
						p.getInventory().addItem(new ItemStack(Material.ARROW, 1));
						addItemToInventory(Material.LEATHER_LEGGINGS, Color.BLUE, p);
						addItemToInventory(Material.LEATHER_CHESTPLATE, Color.BLUE, p);
						addItemToInventory(Material.LEATHER_BOOTS, Color.BLUE, p);
						addItemToInventory(Material.LEATHER_HELMET, Color.BLUE, p);
						p.updateInventory();
						Defendteleport(p);
					}else{
						p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
					}
				} else if((sign.getLine(0).equalsIgnoreCase("[Warrior]") || sign.getLine(0).equalsIgnoreCase("[warrior]")) && plugin.getStartGame()){
						
					if(plugin.getConfig().getInt(p.getName()) == 1){
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						// Level 4 is passed through ItemMeta.addEnchant, which respects the
						// enchantment's maximum level.
						addItemToInventoryEnchant(Material.LEATHER_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, Color.RED, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, Color.RED, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, Color.RED, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, Color.RED, p, 4);
						p.updateInventory();
						Attackteleport(p);
					}else if(plugin.getConfig().getInt(p.getName()) == 2){
						p.getInventory().addItem(new ItemStack(Material.STONE_SWORD, 1));
						addItemToInventoryEnchant(Material.LEATHER_BOOTS, Enchantment.PROTECTION_ENVIRONMENTAL, Color.BLUE, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, Color.BLUE, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_HELMET, Enchantment.PROTECTION_ENVIRONMENTAL, Color.BLUE, p, 4);
						addItemToInventoryEnchant(Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_ENVIRONMENTAL, Color.BLUE, p, 4);
						p.updateInventory();
						Defendteleport(p);
					}else{
						p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
					}
				} else if((sign.getLine(0).equalsIgnoreCase("[Assasin]") || sign.getLine(0).equalsIgnoreCase("[assasin]")) && plugin.getStartGame()){
					@SuppressWarnings("deprecation")
					Potion potion = new Potion(PotionType.INVISIBILITY);
					// The deprecated Potion API is used to turn a potion type into an item stack
					// of the given amount.
					ItemStack potionstack = potion.toItemStack(1);
					
					ItemStack itembow = new ItemStack(Material.BOW, 1);
					// Level 5 is within this enchantment's range, so addEnchantment accepts it.
					itembow.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
					
					if(plugin.getConfig().getInt(p.getName()) == 1){
						Attackteleport(p);
						p.getInventory().addItem(itembow);
						p.getInventory().addItem(potionstack);
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 10));
						p.updateInventory();
					}else if(plugin.getConfig().getInt(p.getName()) == 2){
						p.getInventory().addItem(itembow);
						p.getInventory().addItem(potionstack);
						p.getInventory().addItem(new ItemStack(Material.IRON_SWORD, 1));
						p.getInventory().addItem(new ItemStack(Material.ARROW, 10));
						p.updateInventory();
						Defendteleport(p);
					}else{
						p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
					}
				} else if((sign.getLine(0).equalsIgnoreCase("[Mage]") || sign.getLine(0).equalsIgnoreCase("[mage]")) && plugin.getStartGame()){
					@SuppressWarnings("deprecation")
					Potion potion = new Potion(PotionType.POISON, 1, true, false);
					ItemStack potionstack = potion.toItemStack(5);
					
					@SuppressWarnings("deprecation")
					Potion healpotion = new Potion(PotionType.INSTANT_HEAL, 1, true, false);
					ItemStack healpotionstack = healpotion.toItemStack(5);
					
					@SuppressWarnings("deprecation")
					Potion dampotion = new Potion(PotionType.INSTANT_DAMAGE, 1, true, false);
					// Builds a single stack of 128 damage splash potions, which is added as given.
					ItemStack dampotionstack = dampotion.toItemStack(128);
					
					// Attackers receive the heal and damage stacks twice and defenders once; both
					// also get projectile-protection leather armour in the team colour.
					if(plugin.getConfig().getInt(p.getName()) == 1){
						Attackteleport(p);
						p.getInventory().addItem(healpotionstack);
						p.getInventory().addItem(dampotionstack);
						p.getInventory().addItem(potionstack);
						p.getInventory().addItem(healpotionstack);
						p.getInventory().addItem(dampotionstack);
						addItemToInventoryEnchant(Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_PROJECTILE, Color.RED, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_HELMET, Enchantment.PROTECTION_PROJECTILE, Color.RED, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_PROJECTILE, Color.RED, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_BOOTS, Enchantment.PROTECTION_PROJECTILE, Color.RED, p, 1);
						p.updateInventory();
					}else if(plugin.getConfig().getInt(p.getName()) == 2){
						p.getInventory().addItem(potionstack);
						p.getInventory().addItem(healpotionstack);
						p.getInventory().addItem(dampotionstack);
						addItemToInventoryEnchant(Material.LEATHER_LEGGINGS, Enchantment.PROTECTION_PROJECTILE, Color.BLUE, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_HELMET, Enchantment.PROTECTION_PROJECTILE, Color.BLUE, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_CHESTPLATE, Enchantment.PROTECTION_PROJECTILE, Color.BLUE, p, 1);
						addItemToInventoryEnchant(Material.LEATHER_BOOTS, Enchantment.PROTECTION_PROJECTILE, Color.BLUE, p, 1);
						p.updateInventory();
						Defendteleport(p);
					}else{
						p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
					}
				} else if((sign.getLine(0).equalsIgnoreCase("[Mage]") || sign.getLine(0).equalsIgnoreCase("[mage]")) && plugin.getStartGame()){
					if(plugin.getConfig().getInt(p.getName()) == 1){
						Attackteleport(p);
						p.updateInventory();
					}else if(plugin.getConfig().getInt(p.getName()) == 2){
						p.updateInventory();
						Defendteleport(p);
					}else{
						p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
					}
				} else if(this.plugin.startgame && (plugin.getConfig().getInt(p.getName()) == 1 || plugin.getConfig().getInt(p.getName()) == 2)){
					
					customclasses=this.plugin.getConfig().getStringList("Classes");
					if(!customclasses.isEmpty()){
						boolean classmatched = false;
						for(int i=0; i< customclasses.size();i++){
							if (sign.getLine(0).equalsIgnoreCase("["+customclasses.get(i)+"]")||sign.getLine(0).equalsIgnoreCase("["+customclasses.get(i).toLowerCase()+"]")){
								if(customclasses.get(i) != null){
									String klasse=customclasses.get(i);
									classmatched = true;
									// Each class keeps its items under "<class>.item" as strings
									// such as "276", "35.14" or "35.14 3".
									if(this.plugin.getConfig().contains(klasse+".item")){
										klas=this.plugin.getConfig().getStringList(klasse+".item");
										for(int j=0; j<klas.size();j++){
											String itemid = klas.get(j);
											if(itemid.contains(" ")){
												splitted = itemid.split("\\s+");
											}else{
												splitted[0]=itemid;
											}
											if(splitted[0].contains(".")){
												data = splitted[0].split("\\.");
											}else{
												data[0]=splitted[0];
											}
											// The leading numeric id must parse; a non-numeric id
											// throws and ends handling of this click.
											final int item = Integer.parseInt(data[0]);
											// Only entries with at most one space-separated amount
											// and one dot-separated damage are built here; longer
											// ones use the plain-item fallback below.
											if(splitted.length < 3 && data.length < 3 && splitted.length > 0 && data.length > 0){
												//In het geval dat de lengte 2 is, dus er
												//Moet het " " nog worden geplaatst en de hoeveelheid worden toegevoegt
												if(data[0] != null && data[1] != null){
													// Example: entry "35.14 3" gives splitted
													// ["35.14","3"] and data ["35","14"], so this builds
													// a stack of 3 with damage value 14. "35.14" alone
													// gives one.
													itemx=new ItemStack(Material.getMaterial(Integer.parseInt(data[0])),splitted[1] != null ? Integer.parseInt(splitted[1]) : 1,Short.parseShort(data[1]));
													// Clearing index 1 keeps this entry's damage and
													// amount from leaking into the next entry, which may
													// not overwrite them.
													data[1] = null;
													splitted[1] = null;
												}else if(splitted[1] != null){
													itemx=new ItemStack(Material.getMaterial(Integer.parseInt(data[0])),Integer.parseInt(splitted[1]));
													splitted[1]=null;
													//In het geval dat de lengte 1 is. Dus er is geen spatie en hoeveelheid stelling is meegegeven hoeft alleen het ID
													//Toegevoegd te worden. De standaard hoeveelheid is dus een.
												}else{
													itemx=new ItemStack(Material.getMaterial(Integer.parseInt(data[0])),1);
												}
												// Enchantments for an item are listed under
												// "<class>.i<id>", for example "Knight.i276", as
												// "enchantId [level]" strings.
												if(this.plugin.getConfig().contains(customclasses.get(i)+".i"+data[0])){
													enchant=this.plugin.getConfig().getStringList(customclasses.get(i)+".i"+data[0]);
													for (int k=0; k<enchant.size();k++){
														String[] splitenchant = enchant.get(k).split("\\s+");
														// Only entries with one or two tokens are used;
														// longer ones are skipped.
														if(splitenchant.length > 0 && splitenchant.length < 3){
															// Cleared so that a number with no branch for this
															// item adds nothing, not the last entry's enchantment.
															enchantment = null;
															// Each armour enchantment id (0, 1, 3, 4, 7) is
															// honoured only for item ids 298 to 317. Ids 298 to
															// 301 are also cast to LeatherArmorMeta and dyed in
															// the team colour.
															if(Integer.parseInt(splitenchant[0]) == 0 && (item==298||item==299||item==300||item==301||item==302||item==303||item==304||item==305||item==306||item==307||item==308||item==309||item==310||item==311||item==312||item==313||item==314||item==315||item==316||item==317)){
																//Bescherming enchant
																if(item ==298||item==299||item==300||item==301){
																	LeatherArmorMeta lam = (LeatherArmorMeta) itemx.getItemMeta();
																	if(this.plugin.getConfig().getInt(p.getName()) == 1){
																		lam.setColor(Color.RED);
																	}else if(this.plugin.getConfig().getInt(p.getName()) == 2){
																		lam.setColor(Color.BLUE);
																	}
																	itemx.setItemMeta(lam);
																}
																// Each branch sets the cap together with the
																// enchantment; the check below uses that cap.
																maxlevelenchant=4;
																enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
															}else if(Integer.parseInt(splitenchant[0]) == 1 && (item==298||item==299||item==300||item==301||item==302||item==303||item==304||item==305||item==306||item==307||item==308||item==309||item==310||item==311||item==312||item==313||item==314||item==315||item==316||item==317)){
																//Fireproof enchant
																if(item ==298||item==299||item==300||item==301){
																	LeatherArmorMeta lam = (LeatherArmorMeta) itemx.getItemMeta();
																	if(this.plugin.getConfig().getInt(p.getName()) == 1){
																		lam.setColor(Color.RED);
																	}else if(this.plugin.getConfig().getInt(p.getName()) == 2){
																		lam.setColor(Color.BLUE);
																	}
																	itemx.setItemMeta(lam);
																}
																maxlevelenchant=4;
																enchantment = Enchantment.PROTECTION_FIRE;
															}else if(Integer.parseInt(splitenchant[0]) == 3 && (item==298||item==299||item==300||item==301||item==302||item==303||item==304||item==305||item==306||item==307||item==308||item==309||item==310||item==311||item==312||item==313||item==314||item==315||item==316||item==317)){
																//proetction_explosions scherming
																if(item ==298||item==299||item==300||item==301){
																	LeatherArmorMeta lam = (LeatherArmorMeta) itemx.getItemMeta();
																	if(this.plugin.getConfig().getInt(p.getName()) == 1){
																		lam.setColor(Color.RED);
																	}else if(this.plugin.getConfig().getInt(p.getName()) == 2){
																		lam.setColor(Color.BLUE);
																	}
																	itemx.setItemMeta(lam);
																}
																maxlevelenchant=4;
																enchantment = Enchantment.PROTECTION_EXPLOSIONS;
															}else if(Integer.parseInt(splitenchant[0]) == 4 && (item==298||item==299||item==300||item==301||item==302||item==303||item==304||item==305||item==306||item==307||item==308||item==309||item==310||item==311||item==312||item==313||item==314||item==315||item==316||item==317)){
																//Projectile scherming
																if(item ==298||item==299||item==300||item==301){
																	LeatherArmorMeta lam = (LeatherArmorMeta) itemx.getItemMeta();
																	if(this.plugin.getConfig().getInt(p.getName()) == 1){
																		lam.setColor(Color.RED);
																	}else if(this.plugin.getConfig().getInt(p.getName()) == 2){
																		lam.setColor(Color.BLUE);
																	}
																	itemx.setItemMeta(lam);
																}
																maxlevelenchant=4;
																enchantment = Enchantment.PROTECTION_PROJECTILE;
															}else if(Integer.parseInt(splitenchant[0]) == 7 && (item==298||item==299||item==300||item==301||item==302||item==303||item==304||item==305||item==306||item==307||item==308||item==309||item==310||item==311||item==312||item==313||item==314||item==315||item==316||item==317)){
																//Enchant thorns
																if(item ==298||item==299||item==300||item==301){
																	LeatherArmorMeta lam = (LeatherArmorMeta) itemx.getItemMeta();
																	if(this.plugin.getConfig().getInt(p.getName()) == 1){
																		lam.setColor(Color.RED);
																	}else if(this.plugin.getConfig().getInt(p.getName()) == 2){
																		lam.setColor(Color.BLUE);
																	}
																	itemx.setItemMeta(lam);
																}
																maxlevelenchant=3;
																enchantment = Enchantment.THORNS;
															}else if(Integer.parseInt(splitenchant[0]) == 16 && (item==267||item==272||item==276||item==268||item==283)){
																//DPS Increase
																enchantment = Enchantment.DAMAGE_ALL;
																maxlevelenchant=5;
															}else if(Integer.parseInt(splitenchant[0]) == 19 && (item==267||item==272||item==276||item==268||item==283)){
																// Knock back increase
																enchantment = Enchantment.KNOCKBACK;
																maxlevelenchant=2;
															}else if(Integer.parseInt(splitenchant[0]) == 20 && (item==267||item==272||item==276||item==268||item==283)){
																//Fire aspect Increase
																enchantment = Enchantment.FIRE_ASPECT;
																maxlevelenchant=2;
															}else if(Integer.parseInt(splitenchant[0]) == 48 && item == 261){
																//DPS Increase
																enchantment = Enchantment.ARROW_DAMAGE;
																maxlevelenchant=5;
															}else if(Integer.parseInt(splitenchant[0]) == 49 && item == 261){
																// Knock back increase
																enchantment = Enchantment.ARROW_KNOCKBACK;
																maxlevelenchant=2;
															}else if(Integer.parseInt(splitenchant[0]) == 50 && item == 261){
																//Fire aspect Increase
																enchantment = Enchantment.ARROW_FIRE;
																maxlevelenchant=1;
															}else if(Integer.parseInt(splitenchant[0]) == 51 && item == 261){
																//INFINITE bogie
																enchantment = Enchantment.ARROW_INFINITE;
																maxlevelenchant=1;
															}
															// A given level is used only when it is at most the
															// cap. For example, "16 3" on a listed id gives
															// level 3, while "16 7" fails 7 < 6 and falls back
															// to level 1.
															if(enchantment != null && splitenchant.length > 1 && splitenchant[1] != null && Integer.parseInt(splitenchant[1]) < (maxlevelenchant + 1)){
																itemx.addEnchantment(enchantment, Integer.parseInt(splitenchant[1]));
															}else if(enchantment != null){
																itemx.addEnchantment(enchantment, 1);
															}
														}
														// The item is added once, after its last enchantment
														// entry, so every enchantment lands on the same
														// stack. An empty list under the key adds no item.
														if((k + 1) == enchant.size()){
															p.getInventory().addItem(itemx);
															p.updateInventory();
														}
													}
												}else{
													// An item with no enchantment key is added as built.
													p.getInventory().addItem(itemx);
													p.updateInventory();
												}
											}else{
												//Voeg de vanilla item toe.
												if(item > 0 && item < 422 || item > 2256 && item < 2567){
													itemx = new ItemStack(Material.getMaterial(Integer.parseInt(data[0])),1);
													p.getInventory().addItem(itemx);
													p.updateInventory();
												}
											}
										}
									}else{
										// Logs and adds nothing for a matched class that has no
										// item list.
										this.plugin.logger.info("No items in class");
									}
								}else{
									i=customclasses.size();
								}
							}
						}
						// The teleport to the team's base happens after the loop, only if a class
						// name matched the sign.
						if(classmatched){
							if(plugin.getConfig().getInt(p.getName()) == 1){
								Attackteleport(p);
							}else if(plugin.getConfig().getInt(p.getName()) == 2){
								Defendteleport(p);
							}else{
								p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"No team selected");
							}
						}
					}else{
						this.plugin.logger.info("no classes found");
					}
				}else{
					
					// Reached when no tag matched, or a class sign was used without a started game
					// or a team. Only the not-started case sends a message.
					checkStartGameSendString(p);
					
				}
			}
		}
	}
	
	/**
	 * Sends the player to the defenders' base at the "Defendmain" coordinates in the world named
	 * "world".
	 */
	private void Defendteleport(Player p){
		Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Defendmain.x"),plugin.getConfig().getInt("Defendmain.y"), plugin.getConfig().getInt("Defendmain.z"));
		p.teleport(spawn);
	}
	
	/**
	 * Sends the player to the attackers' base at the "Attackmain" coordinates in the world named
	 * "world".
	 */
	private void Attackteleport(Player p){
		Location spawn = new Location(Bukkit.getWorld("world"), plugin.getConfig().getInt("Attackmain.x"),plugin.getConfig().getInt("Attackmain.y"), plugin.getConfig().getInt("Attackmain.z"));
		p.teleport(spawn);
	}	

	/**
	 * Builds one dyed, enchanted piece. The cast to LeatherArmorMeta needs a leather armour
	 * material. With the restriction flag false, a level above the enchantment's maximum is not
	 * applied.
	 */
	private void addItemToInventoryEnchant(Material mat, Enchantment enchantment, Color color, Player p, int level) {
	    ItemStack item = new ItemStack(mat, 1);
	    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
		lam.setColor(color);
	    lam.addEnchant(enchantment, level, false);
	    item.setItemMeta(lam);
	    p.getInventory().addItem(item);
	}

	/**
	 * Same as addItemToInventoryEnchant but without an enchantment: one leather piece dyed in the
	 * given colour.
	 */
	private void addItemToInventory(Material mat, Color color, Player p) {
	    ItemStack item = new ItemStack(mat, 1);
	    LeatherArmorMeta lam = (LeatherArmorMeta) item.getItemMeta();
		lam.setColor(color);
	    item.setItemMeta(lam);
	    p.getInventory().addItem(item);
	}
	
	/**
	 * Steps the counter at "<name>.defblock" one value down per right-click. Any value above 2
	 * arms it to 2, 2 records BlockOne and sets 1, and 1 records BlockTwo and clears it. For
	 * example, a counter of 3 takes three clicks: arm, first block, second block.
	 */
	private void getDefBlockLocation(Player p, PlayerInteractEvent event){
		// getInt reads a missing key as 0, so players not in setup match no branch and nothing
		// changes.
		if(plugin.getConfig().getInt(p.getName()+".defblock") > 2){
			plugin.getConfig().set(p.getName()+".defblock", 2);
		}else if(plugin.getConfig().getInt(p.getName()+".defblock") == 2){
			
			plugin.getConfig().set(p.getName()+".defblock", 1);
			
			//Haal informatie op van het blok
			int x = event.getClickedBlock().getX();
			int y = event.getClickedBlock().getY();
			int z = event.getClickedBlock().getZ();
			
			//Voeg de informatie toe aan de config
			plugin.getConfig().set("BlockOne.ini", true);
			// Only the clicked block's integer coordinates are stored; "ini" marks BlockOne as
			// set.
			plugin.getConfig().set("BlockOne.x", x);
			plugin.getConfig().set("BlockOne.y", y);
			plugin.getConfig().set("BlockOne.z", z);
			p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"Click the defense blocks: 1 left");
			plugin.saveConfig();
			
		}else if(plugin.getConfig().getInt(p.getName()+".defblock") == 1){
			
			// Clearing the counter before the last save ends setup, so later clicks record
			// nothing.
			plugin.getConfig().set(p.getName()+".defblock", null);
			
			//Haal informatie op van het blok
			int x = event.getClickedBlock().getX();
			int y = event.getClickedBlock().getY();
			int z = event.getClickedBlock().getZ();
			
			//Voeg de informatie toe aan de config
			plugin.getConfig().set("BlockTwo.ini", true);
			plugin.getConfig().set("BlockTwo.x", x);
			plugin.getConfig().set("BlockTwo.y", y);
			plugin.getConfig().set("BlockTwo.z", z);
			
			p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"Blocks are set");
			// The counter and the team value share the player-name key, so this also removes any
			// team, and class signs will then report no team.
			plugin.getConfig().set(p.getName(), null);
			plugin.saveConfig();
		}
	}
	
	/**
	 * Sends a message only when the game has not started.
	 */
	public void checkStartGameSendString(Player p){

		if(!plugin.getStartGame()){
			p.sendMessage(ChatColor.GREEN+"[CastleWars] "+ChatColor.GOLD+"The game is not started or team is not selected.");
		}
		
	}
}
