package de.renrelor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.renrelor.commands.Vanish;
import de.renrelor.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class SimpleVanishTest {

	final Path config = Paths.get("plugins/Simple-Vanish/config.yml");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		Vanish.vanished.clear();
		Files.createDirectories(config.getParent());
		Files.write(config, ("Permission: node\nConsole: '&7raw'\nInvisibleMessage: '&ein'\nVisibleMessage: '&cout'\nTargetInvisibleMessage: tin\n"
				+ "TargetVisibleMessage: tout\nTargetInvisibleSenderMessage: '%name% in'\nTargetVisibleSenderMessage: '%name% out'\n"
				+ "OfflineMessage: offline\nPermissionMessage: denied\n").getBytes());
		// Autoflush with UTF-8 on both ends keeps the § colour sign byte-exact in comparisons; run
		// resets the buffer so each call returns only its own lines.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new StandInServer();
	}

	String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	void enableWritesMissingConfig() throws Exception {
		// With no config file, enabling must write the defaults (ten top-level keys) and greet the
		// console with & codes already translated.
		Files.delete(config);
		out.reset();
		server = new StandInServer();
		assertEquals("[console] §7[§6Simple§7-§6Vanish§7] §2The plugin was started successfully\n", out.toString("UTF-8"));
		assertEquals(server.plugin, Main.getPlugin());
		assertEquals(10, new Yaml().<Map<?, ?>>load(Files.newInputStream(config)).size());
	}

	@Test
	void opTogglesSelf() throws Exception {
		assertEquals("[Bob] can no longer see Alice\n[Alice] effect INVISIBILITY 99999999 ticks, amplifier 999999\n[Alice] §ein\n"
				+ "[Alice] effect INVISIBILITY removed\n[Alice] §cout\n[Bob] sees Alice again\n", run("join Alice op", "join Bob", "Alice vanish", "Alice vanish"));
	}

	@Test
	void togglesNamedPlayer() throws Exception {
		assertEquals("[Alice] can no longer see Bob\n[Bob] effect INVISIBILITY 999999 ticks, amplifier 99999\n[Bob] tin\n[Alice] Bob in\n"
				+ "[Bob] effect INVISIBILITY removed\n[Bob] tout\n[Alice] Bob out\n[Alice] sees Bob again\n", run("join Alice op", "join Bob", "Alice vanish bob", "Alice vanish Bob"));
	}

	@Test
	void offlineName() throws Exception {
		// An unknown target prints OfflineMessage, then /vanish because the command reports
		// failure.
		assertEquals("[Alice] offline\n[Alice] /vanish\n", run("join Alice op", "join Bob", "Alice vanish Nobody"));
	}

	@Test
	void consoleGetsRawText() throws Exception {
		assertEquals("[console] &7raw\n", run("console vanish"));
	}

	@Test
	void noPermission() throws Exception {
		assertEquals("[Bob] denied\n[Bob] /vanish\n", run("join Alice", "join Bob", "Bob vanish"));
	}

	@Test
	void shortCommandSharesState() throws Exception {
		run("join Alice op", "join Bob", "Alice v");
		// v and vanish share one vanished state, so the second command makes Alice visible again.
		assertEquals("[Alice] effect INVISIBILITY removed\n[Alice] §cout\n[Bob] sees Alice again\n", run("Alice vanish"));
	}

	@Test
	void laterJoinerDoesNotSee() throws Exception {
		run("join Alice op", "Alice vanish");
		assertEquals("[Carol] can no longer see Alice\n", run("join Carol"));
	}

	@Test
	void configEditsApplyAndNodeWithoutOpPasses() throws Exception {
		run("join Alice node", "join Bob other");
		Files.write(config, "Permission: other\nPermissionMessage: '&cno'\nInvisibleMessage: gone\n".getBytes());
		// The plug-in rereads the file per command: Alice's node no longer matches, while Bob
		// passes with the new node without being op.
		assertEquals("[Alice] §cno\n[Alice] /vanish\n[Alice] can no longer see Bob\n[Bob] effect INVISIBILITY 99999999 ticks, amplifier 999999\n[Bob] gone\n",
				run("Alice vanish", "Bob vanish"));
	}

}
