package net.Indyuce.mmoitems.api;

import net.Indyuce.mmoitems.MMOItems;

/** Stand-in for an MMOItems item type: the types are the keys of its items.yml. */
public class Type {
	private final String id;

	private Type(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/** The type of this name, in any case; null for an unknown type. */
	public static Type get(String name) {
		if (name == null || MMOItems.plugin.items.getConfigurationSection(name.toUpperCase()) == null) return null;
		return new Type(name.toUpperCase());
	}
}
