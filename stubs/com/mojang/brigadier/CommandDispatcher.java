// Stand-in for brigadier.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.StringArgumentType;

public class CommandDispatcher<S> {

    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> node) { root.then(node); }

    public int execute(String line, S source) {
        Context<S> context = new Context<>(source);
        Node<S> node = walk(line, context);
        // An incomplete line throws IllegalArgumentException here, where brigadier throws its
        // CommandSyntaxException.
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: /" + line);
        return node.command.applyAsInt(context);
    }

    public List<String> suggestions(String line, S source) {
        Context<S> context = new Context<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        for (Node<S> child : walk(line, context).children) if (child.suggestions != null) child.suggestions.apply(context, builder);
        return builder;
    }

    private Node<S> walk(String line, Context<S> context) {
        Node<S> node = root;
        for (String word : line.split(" ")) {
            // Takes the first child in registration order that is an argument or matches the word;
            // brigadier tries a matching literal before any argument.
            node = node.children.stream().filter(child -> child.type != null || child.name.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: /" + line));
            if (node.type != null) context.put(node.name, word);
        }
        return node;
    }

    public static class Node<S> {
        private final String name;
        private final StringArgumentType type;
        private final List<Node<S>> children = new ArrayList<>();
        private ToIntFunction<Context<S>> command;
        private BiFunction<Context<S>, SuggestionsBuilder, ?> suggestions;

        public Node(String name, StringArgumentType type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) { children.add(child); return this; }
        public Node<S> executes(ToIntFunction<Context<S>> command) { this.command = command; return this; }
        public Node<S> suggests(BiFunction<Context<S>, SuggestionsBuilder, ?> suggestions) { this.suggestions = suggestions; return this; }
    }

    public static class Context<S> extends HashMap<String, String> {
        private final S source;

        Context(S source) { this.source = source; }

        public S getSource() { return source; }
    }

    public static class SuggestionsBuilder extends ArrayList<String> {
        public void suggest(String text) { add(text); }
        public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(this); }
    }
}
