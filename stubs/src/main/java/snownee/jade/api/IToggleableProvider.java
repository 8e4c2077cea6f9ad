package snownee.jade.api;
// Stand-in for Jade (stubs/): a provider the player may switch off (the stand-in keeps all on).

public interface IToggleableProvider extends IJadeProvider {
}
