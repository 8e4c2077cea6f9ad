/*
 * Declares the deferred menu-type register for the "firecrafting" namespace and its single fire
 * interface menu type.
 */
package cn.ixrenix.firecrafting.common.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU = DeferredRegister.create(ForgeRegistries.CONTAINERS, "firecrafting");
    /**
     * Created through IForgeMenuType, so the client builds the menu with the constructor that
     * reads the buffer.
     */
    public static final RegistryObject<MenuType<FireInterfaceMenu>> FIRE_INTERFACE_MENU = MENU.register("fire_interface_menu", () -> IForgeMenuType.create(FireInterfaceMenu::new));
}
