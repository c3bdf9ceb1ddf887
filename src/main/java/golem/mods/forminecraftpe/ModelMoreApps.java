/*
 * Declares no fields or methods, so instances carry no data.
 */
package golem.mods.forminecraftpe;

public class ModelMoreApps {

}
