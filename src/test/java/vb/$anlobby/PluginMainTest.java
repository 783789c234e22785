/*
 * Runs the lobby plugin end to end against a scripted console server. Each test gets a new
 * temporary plugins folder and sends standard output into a buffer. It then builds a Console that
 * enables the plugin there. Tests drive players with text commands such as join, move, cmd, click
 * and drop, then compare the captured output line by line. Settings are changed by rewriting files
 * under plugins/Lobby, and the tests expect later commands to see the change with no reload.
 */
package vb.$anlobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

class PluginMainTest {

   /**
    * JUnit gives each test its own empty folder, so files written in one test do not reach
    * another.
    */
   @TempDir
   File plugins;
   /**
    * Kept so that restore can put back the real standard output after each test.
    */
   private final PrintStream systemOut = System.out;
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private Console console;

   @BeforeEach
   void enable() throws Exception {
      // This must happen before the Console is built, because enabling the plugin already prints
      // the banner that the first test reads.
      System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
      // Building the console enables the plugin, which writes its default files into
      // plugins/Lobby.
      console = new Console(getClass().getClassLoader(), plugins);
   }

   @AfterEach
   void restore() {
      System.setOut(systemOut);
   }

   private String run(String... lines) {
      // Clearing first means the result holds only the output of these lines, in order, and setup
      // output such as the banner is dropped.
      out.reset();
      for (String line : lines) {
         console.run(line);
      }
      return out.toString(StandardCharsets.UTF_8);
   }

   /**
    * Plain text replace over the whole file: if from is absent, the file is written back
    * unchanged, so a mistyped setting silently changes nothing.
    */
   private void edit(String file, String from, String to) throws IOException {
      Path path = plugins.toPath().resolve("Lobby").resolve(file);
      Files.writeString(path, Files.readString(path).replace(from, to));
   }

   @Test
   void enableWritesTheSettingsAndPrintsTheBanner() throws Exception {
      // Read straight from the buffer rather than through run, because run would reset away the
      // text printed at enable.
      String banner = out.toString(StandardCharsets.UTF_8);
      assertTrue(banner.contains("1.0.0") && banner.contains("Developed By  [Lobby developers]"), banner);
      for (String file : new String[] {"config.yml", "hot-bar.yml", "items.yml", "server.png"}) {
         assertTrue(new File(plugins, "Lobby/" + file).exists(), file);
      }
      edit("config.yml", "maxplayer: 100", "maxplayer: 7");
      // A second Console over the same folder enables the plugin again; the kept value 7 shows
      // that enabling does not overwrite an existing config.yml.
      new Console(getClass().getClassLoader(), plugins);
      assertTrue(Files.readString(plugins.toPath().resolve("Lobby/config.yml")).contains("maxplayer: 7"));
   }

   @Test
   void lobbyTeleportsToTheSpawnWithTheSound() throws IOException {
      String text = run("join Steve", "move Steve 5 70 5", "cmd Steve lobby");
      assertTrue(text.contains("Steve teleported to 0.0 64.0 0.0\nSteve hears BLOCK_NOTE_BLOCK_PLING at 0.0 64.0 0.0, volume 1.0, pitch 1.0"), text);
      // From the console, the command prints only its usage text and performs no teleport.
      assertEquals("/lobby\n", run("cmd console lobby"));
      edit("config.yml", "BLOCK_NOTE_BLOCK_PLING", "NO_SUCH_SOUND");
      // With a sound name outside the Sound enum, the run ends with the player being sent "/lobby"
      // instead of the sound line.
      assertTrue(run("cmd Steve lobby").endsWith("Steve: /lobby\n"));
   }

   @Test
   void setLobbyMovesTheSpawnToThePlayer() {
      // ansetlobby stores the spot at 5 70 5, so after the move to 1 1 1, lobby must bring the
      // player back there.
      String text = run("join Steve", "move Steve 5 70 5", "cmd Steve ansetlobby", "move Steve 1 1 1", "cmd Steve lobby");
      assertTrue(text.endsWith("Steve teleported to 5.0 70.0 5.0\nSteve hears BLOCK_NOTE_BLOCK_PLING at 5.0 70.0 5.0, volume 1.0, pitch 1.0\n"), text);
      assertEquals("/ansetlobby\n", run("cmd console ansetlobby"));
   }

   @Test
   void anlobbyGreetsAnOpAndRefusesOthers() {
      // The greeting keeps {player} as literal text; nothing fills it in.
      assertTrue(run("join Alex op", "cmd Alex anlobby").endsWith("\nAlex: Hi {player}\n"));
      assertTrue(run("join Steve", "cmd Steve anlobby").endsWith("Steve: \u00a76\u00a7l[\u00a7b\u00a7lAN\u00a7c\u00a7lLOBBY\u00a76\u00a7l]>>  \u00a7a You Dont Have Permission\n"));
   }

   @Test
   void anreloadReloadsForAnOpOnly() {
      // Run from the console, the reload completes, while a joined player without op is refused.
      assertTrue(run("cmd console anreload").endsWith("Plugin Reload completed\n"));
      assertTrue(run("join Steve", "cmd Steve anreload").endsWith("You Dont Have Permission\n"));
   }

   @Test
   void blockBreakIsCancelledAndWarnedForANonOpOnly() throws IOException {
      assertTrue(run("join Steve", "break Steve").endsWith("Steve: \u00a7cYou can't break blocks in the lobby\nbreak cancelled: true\n"));
      assertTrue(run("join Alex op", "break Alex").endsWith("\nbreak cancelled: false\n"));
      edit("config.yml", "warn-on-break: true", "warn-on-break: false");
      // With warn-on-break off, the break is still cancelled but the warning is gone, so the whole
      // output is one line.
      assertEquals("break cancelled: true\n", run("break Steve"));
   }

   @Test
   void joinSetsTitleTabListMessageSpawnAndHotBar() throws IOException {
      String text = run("join Steve");
      // The three numbers are the fade-in, stay and fade-out values in the order sendTitle prints
      // them.
      assertTrue(text.contains("Steve title: \u00a76Welcome / \u00a77to the lobby (11, 61, 11)\n"), text);
      assertTrue(text.contains("Steve tab list: \u00a7bLobby \u00a77- \u00a7fSteve / \u00a77Use the compass\n\u00a77to pick a server\n"), text);
      assertTrue(text.contains("Steve teleported to 0.0 64.0 0.0\nSteve hears BLOCK_NOTE_BLOCK_PLING"), text);
      assertTrue(text.contains("\u00a7x\u00a75\u00a75\u00a7f\u00a7f\u00a75\u00a75Steve \u00a77joined the lobby\n"), text);
      // Inventory text lists only filled slots, so this means the compass is the single item, in
      // slot 0.
      assertTrue(text.endsWith("Steve holds inventory, 0: COMPASS \u00a7aServer selector\n"), text);
      assertTrue(run("join Alex op").contains("\u00a7c[Admin] \u00a7fAlex \u00a77joined the lobby\n"));
      edit("hot-bar.yml", "enable-object-2-slot: false", "enable-object-2-slot: true");
      edit("config.yml", "join-message-enable: true", "join-message-enable: false");
      text = run("join Kim");
      // Object 2 now fills slot 1 with a clock, and with the join message disabled the console's
      // default "joined the game" line stays.
      assertTrue(text.endsWith("Kim joined the game\nKim holds inventory, 0: COMPASS \u00a7aServer selector, 1: CLOCK \u00a7aObject 2\n"), text);
   }

   @Test
   void quitMessagesDifferForOps() {
      run("join Steve", "join Alex op");
      assertEquals("\u00a77Steve left the lobby\n", run("quit Steve"));
      // Ops get the same [Admin] prefix on their quit line as on their join line.
      assertEquals("\u00a7c[Admin] \u00a7fAlex \u00a77left the lobby\n", run("quit Alex"));
   }

   @Test
   void kickSetsTheLeaveMessageAndReason() {
      run("join Steve");
      assertEquals("\u00a77A player was kicked from the lobby (reason: \u00a7cYou were kicked from the lobby)\n", run("kick Steve"));
   }

   @Test
   void hotBarObjectOneOpensTheServerSelector() {
      run("join Steve");
      // Using the slot 0 compass opens the selector, whose entries sit at slots 10 and 14.
      assertEquals("Steve opened Server selector, 10: GRASS_BLOCK survival smp [play survival], 14: DIAMOND sp [play survival]\n", run("use Steve 0"));
   }

   @Test
   void selectorChoicePerformsTheCommandAndIsLocked() {
      // Creative mode is set so that the cancelling seen below comes from the selector lock, not
      // from the survival lock on the player's own inventory.
      run("join Steve", "gamemode Steve creative", "use Steve 0");
      // The chosen entry runs its command as the player; no server command exists on this console,
      // so the player gets Unknown command.
      assertEquals("Steve: Unknown command: server survival\nclick cancelled: true\n", run("click Steve 10"));
      assertEquals("Steve: Unknown command: server sp\nclick cancelled: true\n", run("click Steve 14"));
      // Slot 3 is empty, yet the click is still cancelled, because the whole selector is locked.
      assertEquals("click cancelled: true\n", run("click Steve 3"));
   }

   @Test
   void inventoryClicksAreLockedInSurvivalOnly() {
      run("join Steve");
      // No GUI is opened here: survival mode locks the click, and creative leaves it free.
      assertEquals("click cancelled: true\n", run("click Steve 0"));
      assertEquals("click cancelled: false\n", run("gamemode Steve creative", "click Steve 0"));
   }

   @Test
   void hotBarObjectsCannotBeDropped() {
      run("join Steve");
      // A diamond put straight into slot 5 is not a hot-bar object, so dropping it is allowed
      // while the slot 0 compass is not.
      console.getPlayer("Steve").getInventory().setItem(5, new ItemStack(Material.DIAMOND));
      assertEquals("drop cancelled: true\n", run("drop Steve 0"));
      assertEquals("drop cancelled: false\n", run("drop Steve 5"));
   }

   @Test
   void serverListPingSetsMaxPlayersMotdAndIcon() throws IOException {
      // The MOTD, the maximum of 100 and the icon come from config.yml and server.png, and the
      // maximum follows later edits.
      assertEquals("MOTD: \u00a7aA lobby server, max players: 100, icon set: true\n", run("ping"));
      edit("config.yml", "maxplayer: 100", "maxplayer: 50");
      assertTrue(run("ping").contains("max players: 50,"));
   }
}
