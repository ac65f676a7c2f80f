#!/bin/bash
# mover.sh <origen> <destino>
mv "$1" "$2"
