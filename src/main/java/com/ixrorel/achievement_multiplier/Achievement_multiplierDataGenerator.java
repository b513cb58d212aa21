/*
 * Data-generation entrypoint whose hook is empty, so data generation adds nothing for this mod.
 */
package com.ixrorel.achievement_multiplier;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class Achievement_multiplierDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

	}
}
