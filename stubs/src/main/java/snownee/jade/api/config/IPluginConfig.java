package snownee.jade.api.config;
// Stand-in for Jade (stubs/): the players' settings for providers (no member is called).

public interface IPluginConfig {
}
