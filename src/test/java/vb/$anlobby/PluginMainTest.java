package vb.$anlobby;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

class PluginMainTest {

   @TempDir
   File plugins;
   private final PrintStream systemOut = System.out;
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private Console console;

   @BeforeEach
   void enable() throws Exception {
      System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
      console = new Console(getClass().getClassLoader(), plugins);
   }

   @AfterEach
   void restore() {
      System.setOut(systemOut);
   }

   private String run(String... lines) {
      out.reset();
      for (String line : lines) {
         console.run(line);
      }
      return out.toString(StandardCharsets.UTF_8);
   }

   private void edit(String file, String from, String to) throws IOException {
      Path path = plugins.toPath().resolve("Lobby").resolve(file);
      Files.writeString(path, Files.readString(path).replace(from, to));
   }

   @Test
   void enableWritesTheSettingsAndPrintsTheBanner() throws Exception {
      String banner = out.toString(StandardCharsets.UTF_8);
      assertTrue(banner.contains("1.0.0") && banner.contains("Developed By  [Lobby developers]"), banner);
      for (String file : new String[] {"config.yml", "hot-bar.yml", "items.yml", "server.png"}) {
         assertTrue(new File(plugins, "Lobby/" + file).exists(), file);
      }
      edit("config.yml", "maxplayer: 100", "maxplayer: 7");
      new Console(getClass().getClassLoader(), plugins);
      assertTrue(Files.readString(plugins.toPath().resolve("Lobby/config.yml")).contains("maxplayer: 7"));
   }
}
