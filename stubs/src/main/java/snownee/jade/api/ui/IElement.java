package snownee.jade.api.ui;
// Stand-in for Jade (stubs/): one piece of a tooltip line; the stand-in's elements describe themselves in toString.

public interface IElement {
}
