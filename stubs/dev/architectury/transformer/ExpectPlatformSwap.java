// Stand-in for Architectury's build step: swaps each @ExpectPlatform body for a call to <package>.fabric.<Class>Impl.
package dev.architectury.transformer;

import static org.objectweb.asm.Opcodes.*;

import java.nio.file.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;

public class ExpectPlatformSwap {
    public static void main(String[] args) throws Exception {
        for (Path file : Files.walk(Path.of(args[0])).filter(f -> f.toString().endsWith(".class")).toList()) {
            ClassNode cn = new ClassNode();
            new ClassReader(Files.readAllBytes(file)).accept(cn, 0);
            boolean swapped = false;
            for (MethodNode m : cn.methods) {
                if (m.invisibleAnnotations == null || m.invisibleAnnotations.stream().noneMatch(a -> a.desc.endsWith("/ExpectPlatform;"))) continue;
                m.instructions.clear();
                m.tryCatchBlocks.clear();
                m.localVariables = null;
                int slot = 0;
                for (Type arg : Type.getArgumentTypes(m.desc)) {
                    m.instructions.add(new VarInsnNode(arg.getOpcode(ILOAD), slot));
                    slot += arg.getSize();
                }
                // The target is always the fabric package here, while Architectury rewrites the
                // methods once for each platform it builds.
                m.instructions.add(new MethodInsnNode(INVOKESTATIC, cn.name.replaceFirst("/([^/]+)$", "/fabric/$1Impl"), m.name, m.desc));
                m.instructions.add(new InsnNode(Type.getReturnType(m.desc).getOpcode(IRETURN)));
                swapped = true;
            }
            if (!swapped) continue;
            ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            cn.accept(cw);
            Files.write(file, cw.toByteArray());
        }
    }
}
