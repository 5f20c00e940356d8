/*
 * Tests the migration goal against an H2 database file under target, with scripts from
 * example/sql. Private fields with no setters are filled through reflection, and count reads row
 * totals straight from the database.
 */
package com.norbebex.db.migrate.maven.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class MigrationMojoTest {

	private final MigrationMojo mojo = new MigrationMojo();

	@Before
	public void deleteDatabase() {
		// Removing the database file gives each test an empty database.
		new File("target/example.mv.db").delete();
	}

	@Test
	public void appliesScriptsInOrderOnceWithoutExcluded() throws Exception {
		Exclude exclude = new Exclude();
		set(exclude, "exclude", "V3__drop_item.sql");
		Migration migration = migration("example/db.properties");
		migration.setExcludes(Arrays.asList(exclude));
		set(mojo, "migrations", Arrays.asList(migration));
		mojo.execute();
		// The second run must apply nothing new, so the count stays as it was after the first run.
		mojo.execute();
		assertEquals(2, count("item"));
	}

	@Test
	public void failingEntryIsSkippedOrStopsTheGoal() throws Exception {
		Migration failing = migration("missing.properties");
		failing.setExitOnFail(false);
		set(mojo, "migrations", Arrays.asList(failing, migration("example/db.properties")));
		mojo.execute();
		// The entry with a missing properties file is passed over, and the next entry still
		// records its scripts.
		assertEquals(3, count("applied_scripts"));
		failing.setExitOnFail(true);
		// With exitOnFail set, the same failure must end the goal with a RuntimeException.
		assertThrows(RuntimeException.class, mojo::execute);
	}

	private static Migration migration(String properties) {
		Migration migration = new Migration();
		migration.setScripts(new File("example/sql"));
		migration.setProperties(new File(properties));
		return migration;
	}

	private static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}

	private static int count(String table) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:h2:./target/example", "sa", "")) {
			ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM " + table);
			rows.next();
			return rows.getInt(1);
		}
	}

}
