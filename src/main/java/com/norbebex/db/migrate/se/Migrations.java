/*
 * Runs every SQL file in a scripts folder against a database in file-name order, and records each
 * one it runs in an applied_scripts table so later runs skip it. withConfiguration must be called
 * before migrate. Excluded names and already recorded names go into one skip list.
 */
package com.norbebex.db.migrate.se;

import com.norbebex.db.migrate.se.config.MigrationsConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Applies each script of a folder once, in file-name order.
 */
public class Migrations {

	private MigrationsConfiguration configuration;

	public static Migrations newMigrations() {
		return new Migrations();
	}

	public Migrations withConfiguration(MigrationsConfiguration configuration) {
		this.configuration = configuration;
		return this;
	}

	public void migrate() throws Exception {
		// A null excludes list becomes empty, and copying it lets recorded names be added without
		// altering the configuration.
		List<String> skipped = new ArrayList<>(CollectionUtils.emptyIfNull(configuration.getExcludes()));
		File[] scripts = configuration.getScripts().listFiles(File::isFile);
		// File order decides run order, so V10 sorts before V2.
		Arrays.sort(scripts);
		try (Connection connection = DriverManager.getConnection(configuration.getProperties().getProperty("url"),
				configuration.getProperties()); Statement statement = connection.createStatement()) {
			statement.execute("CREATE TABLE IF NOT EXISTS applied_scripts (script VARCHAR(255) PRIMARY KEY)");
			ResultSet rows = statement.executeQuery("SELECT script FROM applied_scripts");
			while (rows.next()) {
				skipped.add(rows.getString(1));
			}
			PreparedStatement insert = connection.prepareStatement("INSERT INTO applied_scripts VALUES (?)");
			// Auto-commit is off so each script and its record commit together.
			connection.setAutoCommit(false);
			for (File script : scripts) {
				if (!skipped.contains(script.getName())) {
					statement.execute(new String(Files.readAllBytes(script.toPath()), "UTF-8"));
					insert.setString(1, script.getName());
					insert.executeUpdate();
					connection.commit();
				}
			}
		}
	}

}
