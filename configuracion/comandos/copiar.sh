#!/bin/bash
# copiar.sh <origen> <destino>
cp -r "$1" "$2"
