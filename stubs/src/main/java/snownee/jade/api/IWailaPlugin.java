package snownee.jade.api;
// Stand-in for Jade (stubs/): a Jade plug-in, loaded by JadeHost.

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}
