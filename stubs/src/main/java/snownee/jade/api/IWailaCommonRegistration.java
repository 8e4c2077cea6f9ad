package snownee.jade.api;
// Stand-in for Jade (stubs/): the server-side registration (nothing here registers on it).

public interface IWailaCommonRegistration {
}
