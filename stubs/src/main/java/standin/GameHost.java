package standin;
// Stand-in for the game itself (stubs/): the small driver that does for a mod what Minecraft and Forge do. It boots the
// mod, keeps a server with an overworld and an End, ticks them, burns items, detonates explosions, uses items and
// blocks for one player, saves and reloads level data, and loads the JEI, Jade and TOP plug-ins into recording hosts.

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import mcjty.theoneprobe.TopHost;
import mezz.jei.JeiHost;
import mezz.jei.api.JeiPlugin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.server.ServerLifecycleHooks;

import snownee.jade.JadeHost;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

public final class GameHost {
    private static GameHost instance;

    public final List<Class<?>> classes;
    public final JeiHost jei = new JeiHost();
    public final JadeHost jade = new JadeHost();
    public final TopHost top = new TopHost();
    public MinecraftServer server;
    public ServerLevel overworld;
    public ServerLevel end;
    public ServerPlayer player;
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public static synchronized GameHost boot(String modPackage) {
        if (instance == null) {
            instance = new GameHost(modPackage);
        }

        instance.newWorld();
        return instance;
    }

    private GameHost(String modPackage) {
        Bootstrap.bootStrap();
        classes = scan(modPackage);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class in " + modPackage));
        ModLoadingContext.get().setActiveNamespace(modClass.getAnnotation(Mod.class).value());

        try {
            modClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass, e);
        }

        // Every subscriber class is registered whatever its dist or modid; Forge skips ones for
        // the other side or another mod.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);

            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        NewRegistryEvent newRegistry = new NewRegistryEvent();
        modBus.post(newRegistry);
        newRegistry.fill();

        for (IForgeRegistry<?> registry : RegistryManager.getAll()) {
            modBus.post(new RegisterEvent(registry));
        }

        // Common and client setup both fire here; Forge posts client setup only on a client and
        // follows the enqueue event with InterModProcessEvent, which is not posted.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModEnqueueEvent());
        top.processIMC();
    }

    private static List<Class<?>> scan(String modPackage) {
        String path = modPackage.replace('.', '/');
        List<String> names = new ArrayList<>();

        try {
            Enumeration<URL> roots = GameHost.class.getClassLoader().getResources(path);

            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();

                if (url.getProtocol().equals("jar")) {
                    for (JarEntry entry : java.util.Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                        if (entry.getName().startsWith(path) && entry.getName().endsWith(".class")) {
                            names.add(entry.getName());
                        }
                    }
                } else {
                    Path root = Paths.get(url.toURI());

                    try (Stream<Path> files = Files.walk(root)) {
                        files.filter(f -> f.toString().endsWith(".class"))
                                .forEach(f -> names.add(path + "/" + root.relativize(f).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot scan " + modPackage, e);
        }

        List<Class<?>> found = new ArrayList<>();

        for (String name : names) {
            try {
                found.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, GameHost.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        return found;
    }

    public void newWorld() {
        stopServer();
        server = new MinecraftServer();
        overworld = server.addLevel(new ServerLevel(server, Level.f_46428_, DimensionType.DEFAULT_OVERWORLD));
        end = server.addLevel(new ServerLevel(server, Level.f_46430_, DimensionType.DEFAULT_END));
        server.getRecipeManager().replaceRecipes(recipes);
        ServerLifecycleHooks.setCurrentServer(server);
        player = new ServerPlayer(overworld, "Player");
        overworld.m_7967_(player);
        SimpleChannel.setServerPlayer(player);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel(overworld);
        minecraft.f_91073_.setRecipeManager(server.getRecipeManager());
        minecraft.f_91074_ = new Player(minecraft.f_91073_, "Player");
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
    }

    private void stopServer() {
        if (server != null) {
            // Only ServerStoppedEvent is posted; Forge posts ServerStoppingEvent before it.
            MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        }
    }

    public List<Recipe<?>> loadRecipes(Path dataDir) {
        try (Stream<Path> files = Files.walk(dataDir)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                Path relative = dataDir.relativize(file);
                String namespace = relative.getName(0).toString();
                String id = relative.subpath(2, relative.getNameCount()).toString().replace('\\', '/');
                id = id.substring(0, id.length() - 5);
                recipes.add(RecipeManager.fromJson(new ResourceLocation(namespace, id), JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        server.getRecipeManager().replaceRecipes(recipes);
        return recipes;
    }

    public Recipe<?> loadRecipe(String id, String json) {
        Recipe<?> recipe = RecipeManager.fromJson(new ResourceLocation(id), JsonParser.parseString(json).getAsJsonObject());
        recipes.removeIf(r -> r.m_6423_().equals(recipe.m_6423_()));
        recipes.add(recipe);
        server.getRecipeManager().replaceRecipes(recipes);
        return recipe;
    }

    public void clearRecipes() {
        recipes.clear();
        server.getRecipeManager().replaceRecipes(recipes);
    }

    public static Path resourceDir(String name) {
        try {
            return Paths.get(GameHost.class.getClassLoader().getResource(name).toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only per-level tick events are posted; Forge also posts ServerTickEvent around all levels
     * and player tick events.
     */
    public void tick() {
        for (ServerLevel level : server.getLevels()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.tickBlockEntities();
            level.tickEntities();
            postRemoved(level);
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    private void postRemoved(ServerLevel level) {
        for (Entity entity : level.pollRemovedEntities()) {
            MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(entity, level));
        }
    }

    public void randomTick(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_7458_(state, level, pos, level.m_5822_());
    }

    public boolean burn(ServerLevel level, BlockPos pos, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.1, pos.m_123343_() + 0.5, stack);
        level.m_7967_(item);

        for (int i = 0; i < 40 && !item.f_146810_; i++) {
            tick();
        }

        return item.f_146810_;
    }

    /**
     * No ExplosionEvent.Start is posted, so the blast can't be cancelled; Forge posts Start first
     * and Detonate from within explode.
     */
    public Explosion detonate(ServerLevel level, BlockPos pos, float radius) {
        Vec3 centre = Vec3.m_82512_(pos);
        Explosion explosion = new Explosion(level, null, centre.f_82479_, centre.f_82480_, centre.f_82481_, radius);
        explosion.explode();
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, explosion, explosion.getHitEntities()));
        explosion.finalizeExplosion();
        postRemoved(level);
        return explosion;
    }

    /**
     * Calls the item's useOn directly, without Forge's PlayerInteractEvent.RightClickBlock or
     * onItemUseFirst hooks that a real right click goes through.
     */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        ItemStack stack = player.m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    /**
     * Calls the block's use directly, with no PlayerInteractEvent.RightClickBlock and no sneaking
     * check as a real right click has.
     */
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = player.f_19853_.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        return state.m_60734_().m_6227_(state, player.f_19853_, pos, player, InteractionHand.MAIN_HAND, hit);
    }

    /**
     * Only each level's saved data is written and read back; blocks, block entities and entities
     * stay in memory, unlike a real reload, which rebuilds them from disk.
     */
    public void saveAndReload() {
        Map<ServerLevel, CompoundTag> saved = new HashMap<>();

        for (ServerLevel level : server.getLevels()) {
            saved.put(level, level.getDataStorage().save());
        }

        stopServer();
        saved.forEach((level, tag) -> level.setDataStorage(DimensionDataStorage.load(tag)));
    }

    public JeiHost loadJei() {
        jei.loadClasses(annotated(JeiPlugin.class).toArray(Class[]::new));
        return jei;
    }

    @SuppressWarnings("unchecked")
    public JadeHost loadJade() {
        for (Class<?> c : annotated(WailaPlugin.class)) {
            jade.loadClass((Class<? extends IWailaPlugin>) c);
        }

        return jade;
    }

    private List<Class<?>> annotated(Class<? extends Annotation> annotation) {
        return classes.stream().filter(c -> c.isAnnotationPresent(annotation)).toList();
    }
}
