package cn.ixrenix.firecrafting;

public class ModConstant {
}
