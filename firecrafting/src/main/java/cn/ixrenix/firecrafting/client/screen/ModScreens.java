/*
 * Connects the fire interface menu type to a factory that builds a FireInterfaceScreen from the
 * menu, player inventory and title.
 */
package cn.ixrenix.firecrafting.client.screen;

import cn.ixrenix.firecrafting.common.menu.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;

public class ModScreens {
    /**
     * Binds the fire interface menu type to its screen.
     */
    public static void register() {
        MenuScreens.m_96206_(
                ModMenuTypes.FIRE_INTERFACE_MENU.get(),
                ((pMenu, pPlayerInventory, pTitle) -> new FireInterfaceScreen(pMenu, pPlayerInventory, pTitle))
        );
    }
}
